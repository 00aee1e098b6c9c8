// Stand-in for RxGalleryFinal's MediaBean (cn.finalteam.rxgalleryfinal): a picked or remote image as
// the app keeps it (paths, title, and an int type the app sets itself; 2 = an image already stored
// on the server). Plain bean, serialised with Gson by the app.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private String bucketId;
    private int type;
    private String originalPath;
    private String thumbnailSmallPath;
    private String thumbnailBigPath;
    private String title;

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getThumbnailSmallPath() {
        return thumbnailSmallPath;
    }

    public void setThumbnailSmallPath(String thumbnailSmallPath) {
        this.thumbnailSmallPath = thumbnailSmallPath;
    }

    public String getThumbnailBigPath() {
        return thumbnailBigPath;
    }

    public void setThumbnailBigPath(String thumbnailBigPath) {
        this.thumbnailBigPath = thumbnailBigPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
