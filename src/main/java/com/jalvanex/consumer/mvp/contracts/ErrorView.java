package com.jalvanex.consumer.mvp.contracts;

/**
 * Interface to standardize View' error display
 * when failed to proceed. A view can be proceed
 * when submitting form, loading list of data, etc.
 */
public interface ErrorView {

    /**
     * @param error error message, can be a description of the error
     *              or a question that encourage the user to take an action
     */
    void showError(String error);
}
