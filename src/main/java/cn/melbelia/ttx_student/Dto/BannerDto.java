/*
 * Serializable, read-only banner entry holding an image, title, advertisingType, url and content,
 * all as Strings returned unchanged by their getters.
 */
package cn.melbelia.ttx_student.Dto;

import java.io.Serializable;

/**
 * With no setters, a plain new instance returns null from each getter.
 */
public class BannerDto implements Serializable {
    private String image;
    private String title;
    private String advertisingType;
    private String url;
    private String content;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getAdvertisingType() {
        return advertisingType;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
