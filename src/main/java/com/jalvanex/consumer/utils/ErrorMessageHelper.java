/*
 * Turns server error responses into text for the user, either by showing an alert for each message
 * or by returning the text of the first one. Each message code is mapped to a string resource
 * named "message_" plus the code; when no such resource exists, the server's own message text is
 * used instead. Alerts go through DialogHelper's shared instance, and a null response becomes a
 * connection-error toast.
 */
package com.jalvanex.consumer.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.ResponseMessageModel;

public class ErrorMessageHelper {

    public static final int COMMON_ERROR_CODE = -99;
    public static final int DEFAULT_REQUEST_CODE = -1;

    /***
     * Shows an alert for each error message in the response, or a toast when there is no response.
     *
     * @param listener : DialogListener for DialogBox clicking
     */
    public static void displayError(Context context, int requestCode, CommonResponseModel errorResponse, DialogHelper.DialogListener listener) {
        if (errorResponse != null) {
            String messageFinal;
            // Each showAlert closes the previous dialog, so with several messages only the last
            // one stays on screen.
            for (int i = 0; i < errorResponse.getMessage().size(); i++) {
                ResponseMessageModel errorMessage = errorResponse.getMessage().get(i);
                // getStringId returns 0 when no resource has that name, which selects the server
                // text below.
                int id = ResourceUtil.getStringId(JalvaNexApplication.getContext(), "message_" + errorMessage.getCode());
                if (id != 0) {
                    messageFinal = context.getString(id);
                } else {
                    messageFinal = errorMessage.getMsg();
                }

                switch (errorMessage.getCode()) {
                    case "1000620":
                    case "1000621":
                    case "1000622":
                        // Any of these codes ends the method, so that message and every later
                        // message in the list show nothing.
                        return;

                    default:
                        // COMMON_ERROR_CODE is not SIMPLE_OK, so the OK button reports to the
                        // listener instead of closing the alert itself.
                        customNotification(context, messageFinal, COMMON_ERROR_CODE, listener);
                        break;
                }
            }
        } else {
            Toast.makeText(context, context.getString(R.string.message_connection_error), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Uses only the first message, falls back to the application context when context is null, and
     * returns an empty string when there are no messages.
     */
    public static String getErrorMessageFromErrorResponse(Context context, @NonNull CommonResponseModel errorResponse) {

        if (context == null) {
            context = JalvaNexApplication.getContext();
        }

        if (errorResponse.getMessage() != null && !errorResponse.getMessage().isEmpty()) {
            ResponseMessageModel errorMessage = errorResponse.getMessage().get(0);
            int id = ResourceUtil.getStringId(context, "message_" + errorMessage.getCode());
            if (id > 0) {
                return context.getString(id);
            } else {
                return errorMessage.getMsg();
            }
        }

        return "";
    }

    private static void customNotification(Context context, String message, int requestCode, DialogHelper.DialogListener listener) {
        DialogHelper.getInstance().showAlert(context, requestCode, context.getString(R.string.title_sorry),
                message, false, context.getString(android.R.string.ok), null, listener);
    }

    /**
     * Like getErrorMessageFromErrorResponse, but a null response or an empty message list yields a
     * fixed string resource instead of an empty string.
     */
    public static String getErrorMessageWithCode(CommonResponseModel errorResponseModel) {
        if (errorResponseModel != null && errorResponseModel.getMessage().size() > 0) {

            ResponseMessageModel errorMessage = errorResponseModel.getMessage().get(0);
            int id = ResourceUtil.getStringId(JalvaNexApplication.getContext(), "message_" + errorMessage.getCode());
            if (id != 0) {
                return JalvaNexApplication.getContext().getString(id);
            } else {
                return errorMessage.getMsg();
            }
        }

        return JalvaNexApplication.getContext().getString(R.string.message_9000000);
    }
}
