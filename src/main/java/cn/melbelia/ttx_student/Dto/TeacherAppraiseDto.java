/*
 * Holds a list of comments on a teacher, each a CommentBean with the student's name, the text, the
 * time, a level and the reply state, all as strings. No member has a setter, so values can arrive
 * only by reflection.
 */
package cn.melbelia.ttx_student.Dto;

import java.util.List;

public class TeacherAppraiseDto {
    /**
     * Null rather than empty when never set, so check it before iterating.
     */
    private List<CommentBean> comment;

    public List<CommentBean> getComment() {
        return comment;
    }

    public static class CommentBean {
        private String studentName;
        private String content;
        private String createTime;
        private String level;
        private String replyStatus;
        private String reply;

        public String getStudentName() {
            return studentName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLevel() {
            return level;
        }

        public String getReplyStatus() {
            return replyStatus;
        }

        public String getReply() {
            return reply;
        }
    }
}
