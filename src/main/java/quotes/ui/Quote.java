/*
 * Holds one quote row. The reader sets its number, author and text, and only the author and text
 * can be read back.
 */
package quotes.ui;

/**
 * One quote of the quotes card, as read from the quotes table: its number, author and text.
 */
public class Quote {
    private int seq;
    private String author;
    private String text;

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }
}
