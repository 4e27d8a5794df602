/*
 * One answer choice of a Question, with its index, title and correctness flag, all kept as text.
 */
package com.sun.shu.bean;

public class QuestionAnswer {
    private String index_num;
    private String is_true;
    private String title;

    public String getIndex_num() {
        return index_num;
    }

    public String getIs_true() {
        return is_true;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Putting the literal first means a null is_true gives false, not an exception; "0", "true" or
     * " 1" also give false.
     */
    public boolean isTrue() {
        return "1".equals(getIs_true());
    }

    public void setIndex_num(String index_num) {
        this.index_num = index_num;
    }

    public void setIs_true(String is_true) {
        this.is_true = is_true;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
