package app.main.core.api.contract;

/**
 * Marker for the page that AnswerView reports its answers to; AnswerView casts it to AnswerFragment.
 */
public interface AnswerListener {
}
