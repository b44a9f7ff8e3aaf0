/*
 * Plain holder for one song's media-store fields, filled through setters. The song list reads the
 * title, first letter, artist, album id and path back through the getters.
 */
package music.player;

/**
 * One song of the music player's list, as read from the media store.
 */
public class ShapeItem {
    private long id;
    private long albumId;
    private String title;
    private String artist;
    private String duration;
    private String path;
    private String albumName;
    /**
     * Text shown in the song list's round badge; SongAdapter shows it as given, so a null or empty
     * value leaves the badge blank.
     */
    private String firstLetter;

    public void setId(long id) {
        this.id = id;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
