/*
 * Holds one question: its id, its text, a file path and its list of answer choices, each a
 * QuestionAnswer whose isTrue marks a correct one.
 */
package com.sun.shu.bean;

import java.util.List;

public class Question {
    /**
     * Choices are kept in the order given; the list is null until set, and the getter returns that
     * same list.
     */
    private List<QuestionAnswer> answer;
    private String file_path;
    private String id;
    private String question;

    public List<QuestionAnswer> getAnswer() {
        return answer;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(List<QuestionAnswer> answer) {
        this.answer = answer;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
