/*
 * Read-only holder for an int level, a content string and a list of reply strings; getReply
 * returns the stored list itself.
 */
package cn.melbelia.ttx_student.Dto;

import java.util.List;

public class AppraiseDto {
    private int level;
    private String content;
    private List<String> reply;

    public int getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public List<String> getReply() {
        return reply;
    }
}
