/*
 * Holds a videoUrl and a list of GZBean entries, each pairing a long time with a list of strings.
 */
package cn.melbelia.ttx_student.Dto;

import java.util.ArrayList;
import java.util.List;

public class CourseContentDto {
    private String videoUrl;
    private ArrayList<GZBean> gzData;

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Declared and returned as ArrayList rather than List, so callers get the concrete type.
     */
    public ArrayList<GZBean> getGzData() {
        return gzData;
    }

    public static class GZBean {
        private long time;
        private List<String> data;

        public long getTime() {
            return time;
        }

        public List<String> getData() {
            return data;
        }
    }
}
