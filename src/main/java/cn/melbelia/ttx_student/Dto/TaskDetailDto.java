/*
 * Serializable, read-only task item: id, int questionType, item, option, rightAnswers, answer, int
 * isRight and checkReply. It also holds three lists of nested beans for images and answer
 * pictures. ImagesBean holds one path, and PicBean holds an int picType and a path.
 */
package cn.melbelia.ttx_student.Dto;

import java.io.Serializable;
import java.util.List;

public class TaskDetailDto implements Serializable {
    private String id;
    private int questionType;
    private String item;
    private String option;
    private String rightAnswers;
    private String answer;
    /**
     * isRight is an int, so it defaults to 0 when unset rather than to null.
     */
    private int isRight;
    private String checkReply;
    private List<ImagesBean> images;
    /**
     * taskStudentAnswerPic and studentAnswerPic share the PicBean type but are separate lists.
     */
    private List<PicBean> taskStudentAnswerPic;
    private List<PicBean> studentAnswerPic;

    public String getId() {
        return id;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getItem() {
        return item;
    }

    public String getOption() {
        return option;
    }

    public String getRightAnswers() {
        return rightAnswers;
    }

    public String getAnswer() {
        return answer;
    }

    public int getIsRight() {
        return isRight;
    }

    public String getCheckReply() {
        return checkReply;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<PicBean> getTaskStudentAnswerPic() {
        return taskStudentAnswerPic;
    }

    public List<PicBean> getStudentAnswerPic() {
        return studentAnswerPic;
    }

    /**
     * The nested beans implement Serializable too; without that, serializing a TaskDetailDto whose
     * lists hold them would throw NotSerializableException.
     */
    public static class ImagesBean implements Serializable {
        private String path;

        public String getPath() {
            return path;
        }
    }

    public static class PicBean implements Serializable {
        private int picType;
        private String path;

        public int getPicType() {
            return picType;
        }

        public String getPath() {
            return path;
        }
    }
}
