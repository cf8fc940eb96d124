/*
 * Serializable, mutable answer record with an id, an int questionType, and lists of content and
 * image strings, filled through setters.
 */
package cn.melbelia.ttx_student.Dto;

import java.io.Serializable;
import java.util.List;

public class StudentAnswerDto implements Serializable {
    private String id;
    private int questionType;
    private List<String> content;
    private List<String> image;

    public void setId(String id) {
        this.id = id;
    }

    public int getQuestionType() {
        return questionType;
    }

    /**
     * questionType is an int, so it is 0 until setQuestionType is called.
     */
    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public List<String> getContent() {
        return content;
    }

    /**
     * Keeps the passed list itself, so later changes to that list show through getContent.
     */
    public void setContent(List<String> content) {
        this.content = content;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }
}
