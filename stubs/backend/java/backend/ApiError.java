// Stand-in for the app's server: an error answer, sent as the server's error JSON (CommonResponseModel:
// {"status": <http status>, "message": [{"code", "msg", "ref_1"}]}).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Thrown by a handler to answer with an error status and one of the codes the app tests for.
 */
public class ApiError extends RuntimeException {

    final int status;
    final String code;
    final String ref1;

    public ApiError(int status, String code, String msg) {
        this(status, code, msg, null);
    }

    public ApiError(int status, String code, String msg, String ref1) {
        super(code + " " + msg);
        this.status = status;
        this.code = code;
        this.ref1 = ref1;
    }

    /**
     * 400 with a code and its text.
     */
    static ApiError bad(String code, String msg) {
        return new ApiError(400, code, msg);
    }

    JsonObject toJson() {
        JsonObject message = new JsonObject();
        message.addProperty("code", code);
        message.addProperty("msg", getMessage().substring(code.length() + 1));
        if (ref1 != null) {
            message.addProperty("ref_1", ref1);
        }
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.add("message", messages);
        return body;
    }
}
