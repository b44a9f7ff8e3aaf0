/*
 * Holds one note's sequence number, title and text, set one field at a time after a row is read.
 */
package notes;

/**
 * One saved note as the launcher database keeps it in TAB_NOTES: sequence number, title and text.
 */
public class Note {
    private int seq;
    private String title;
    private String data;

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(String data) {
        this.data = data;
    }
}
