/*
 * Pairs an id with a state string; both are stored unchecked and are write-only.
 */
package cn.torroria.cityfreight.bean.body;

/**
 * Asks for the rating information of the user to be rated.
 */
public class EvaluationBody {

    private String id;
    private String state;

    public void setId(String id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }
}
