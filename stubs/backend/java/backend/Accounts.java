// Stand-in for the app's server: customer accounts (register, log in by password, SMS code or Facebook,
// verification codes, sessions by hash key, profile, password, device tokens, referrals).
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Accounts {

    public static class Account {
        public final int id;
        public String name;
        public String email;
        public String phone;
        public String countryCode;
        public String countryPhoneCode;
        public String password;
        public String facebookId;
        public String lineId;
        public String photoUrl;
        public String referralCode;
        /**
         * Id of the account whose referral code this one registered with, or 0.
         */
        public int referredBy;
        /**
         * True once this referred account completed its first booking (the referrer is then rewarded).
         */
        public boolean referralCompleted;
        public boolean banned;
        public boolean merchant;
        public int merchantId;
        public String merchantName;
        public final List<String> deviceTokens = new ArrayList<>();
        /**
         * The push service's id of the device that last sent its token.
         */
        public String pushPlayerId;
        public final List<String> sessions = new ArrayList<>();

        Account(int id) {
            this.id = id;
        }
    }

    /**
     * A verification code sent by SMS to a phone number.
     */
    public static class SentCode {
        public final String code;
        public final long sentAt;

        SentCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private final Backend mBackend;
    private final Map<Integer, Account> mAccounts = new LinkedHashMap<>();
    private final Map<String, SentCode> mCodes = new HashMap<>();
    private final List<String> mRecoveryMails = new ArrayList<>();
    private final SecureRandom mRandom = new SecureRandom();
    private int mNextId;
    /**
     * Seconds before a new code may be sent to the same phone (1001300 with the seconds left otherwise).
     */
    public int resendWaitSeconds;

    Accounts(Backend backend) {
        mBackend = backend;
        reset();
    }

    public synchronized void reset() {
        mAccounts.clear();
        mCodes.clear();
        mRecoveryMails.clear();
        mNextId = 1001;
        resendWaitSeconds = 60;
    }

    // ---- for tests

    /**
     * Creates an account as registration would (password may be null for a phone account).
     */
    public synchronized Account create(String name, String email, String phone, String password) {
        Account account = new Account(mNextId++);
        account.name = name;
        account.email = blankToNull(email);
        account.phone = blankToNull(normalizePhone(phone));
        account.password = password;
        account.referralCode = referralCodeFor(account);
        mAccounts.put(account.id, account);
        return account;
    }

    /**
     * Opens a session for the account and returns its hash key (what the app keeps after logging in).
     */
    public synchronized String login(Account account) {
        String hashKey = UUID.randomUUID().toString().replace("-", "");
        account.sessions.add(hashKey);
        return hashKey;
    }

    public synchronized List<Account> all() {
        return new ArrayList<>(mAccounts.values());
    }

    public synchronized Account byId(int id) {
        return mAccounts.get(id);
    }

    public synchronized Account byEmail(String email) {
        for (Account account : mAccounts.values()) {
            if (email != null && email.equalsIgnoreCase(account.email)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account byPhone(String phone) {
        String normalized = normalizePhone(phone);
        for (Account account : mAccounts.values()) {
            if (normalized != null && normalized.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account bySession(String hashKey) {
        if (hashKey == null || hashKey.isEmpty()) {
            return null;
        }
        for (Account account : mAccounts.values()) {
            if (account.sessions.contains(hashKey)) {
                return account;
            }
        }
        return null;
    }

    /**
     * The last code sent by SMS to the phone, or null.
     */
    public synchronized String lastCode(String phone) {
        SentCode sent = mCodes.get(normalizePhone(phone));
        return sent == null ? null : sent.code;
    }

    /**
     * Email addresses a password-recovery mail was sent to, in order.
     */
    public synchronized List<String> recoveryMails() {
        return new ArrayList<>(mRecoveryMails);
    }

    // ---- routes

    void routes(Backend backend) {
        backend.route("GET", "/v2/customers/verify", this::checkExistence);
        backend.route("POST", "/v2/customers/verify", this::sendCode);
        backend.route("POST", "/v2/customers/register", this::register);
        backend.route("POST", "/v2/customers/login", this::loginRequest);
        backend.route("POST", "/v2/customers/logout", this::logout);
        backend.route("POST", "/v2/customers/password/recovery", this::recoverPassword);
        backend.route("POST", "/v2/customers/password", this::changePassword);
        backend.route("POST", "/v2/customers/validateCode", this::validateReferralCode);
        backend.route("GET", "/v2/me", req -> me(req.account()));
        backend.route("PUT", "/v2/me", this::editProfile);
        backend.route("POST", "/v2/me/deviceToken", this::deviceToken);
        backend.route("GET", "/v2/me/referrals/summary", this::referralSummary);
        backend.route("GET", "/v2/me/referrals/([^/]+)", this::referralList);
    }

    /**
     * Success means no account (other than the caller's own) holds the phone or email.
     */
    private synchronized Object checkExistence(Req req) {
        String email = blankToNull(req.query("email"));
        String phone = blankToNull(req.query("phone"));
        Account caller = req.accountOrNull();
        if (email != null && !isEmail(email)) {
            throw ApiError.bad("1001500", "Invalid email address.");
        }
        if (phone != null && !isPhone(phone)) {
            throw ApiError.bad("1001510", "Invalid phone number.");
        }
        Account byEmail = byEmail(email);
        if (byEmail != null && byEmail != caller) {
            throw ApiError.bad("1001100", "This email is already registered.");
        }
        Account byPhone = byPhone(phone);
        if (byPhone != null && byPhone != caller) {
            throw ApiError.bad("1001200", "This phone number is already registered.");
        }
        return Json.ok();
    }

    private synchronized Object sendCode(Req req) {
        String phone = normalizePhone(Json.str(req.json(), "phone"));
        if (phone == null || !isPhone(phone)) {
            throw ApiError.bad("1001510", "Invalid phone number.");
        }
        SentCode previous = mCodes.get(phone);
        long now = System.currentTimeMillis();
        if (previous != null && now - previous.sentAt < resendWaitSeconds * 1000L) {
            long left = (resendWaitSeconds * 1000L - (now - previous.sentAt) + 999) / 1000;
            throw new ApiError(400, "1001300", "Please wait " + left + " seconds before asking for a new code.",
                    String.valueOf(left));
        }
        // Four digits without a leading zero: registration sends the code as a number.
        String code = String.valueOf(1000 + mRandom.nextInt(9000));
        mCodes.put(phone, new SentCode(code, now));
        return Json.ok();
    }

    private synchronized Object register(Req req) {
        JsonObject body = req.json();
        String name = blankToNull(Json.str(body, "name"));
        String email = blankToNull(Json.str(body, "email"));
        String phone = normalizePhone(blankToNull(Json.str(body, "phone")));
        String password = blankToNull(Json.str(body, "password"));
        String facebookId = blankToNull(Json.str(body, "facebook_id"));
        String lineId = blankToNull(Json.str(body, "line_id"));
        String referral = blankToNull(Json.str(body, "referral_code"));
        String type = Json.str(body, "register_type");
        if (name == null) {
            throw ApiError.bad("1001530", "Invalid name.");
        }
        if (email != null && !isEmail(email)) {
            throw ApiError.bad("1001500", "Invalid email address.");
        }
        if (phone != null && !isPhone(phone)) {
            throw ApiError.bad("1001510", "Invalid phone number.");
        }
        if ("e".equals(type) && (email == null || password == null)) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        if ("p".equals(type) && phone == null) {
            throw ApiError.bad("1001510", "Invalid phone number.");
        }
        if (email == null && phone == null && facebookId == null && lineId == null) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        if (byEmail(email) != null) {
            throw ApiError.bad("1001100", "This email is already registered.");
        }
        if (byPhone(phone) != null) {
            throw ApiError.bad("1001200", "This phone number is already registered.");
        }
        if (facebookId != null && byFacebook(facebookId) != null) {
            throw ApiError.bad("1001550", "Invalid Facebook account.");
        }
        Account referrer = null;
        if (referral != null) {
            referrer = byReferralCode(referral);
            if (referrer == null) {
                throw ApiError.bad("1001560", "This referral code does not exist.");
            }
        }
        // With SMS login on, a phone is only taken with the code sent to it.
        if (mBackend.config().otpLogin && phone != null) {
            SentCode sent = mCodes.get(phone);
            String given = codeText(body);
            if (sent == null || !sent.code.equals(given)) {
                throw ApiError.bad("1001540", "Invalid verification code.");
            }
            mCodes.remove(phone);
        }
        Account account = create(name, email, phone, password);
        account.countryCode = Json.str(body, "country_code");
        account.countryPhoneCode = Json.str(body, "country_phone_code");
        account.facebookId = facebookId;
        account.lineId = lineId;
        account.photoUrl = blankToNull(Json.str(body, "photoUrl"));
        account.referredBy = referrer == null ? 0 : referrer.id;
        String hashKey = login(account);
        return Json.okWith("member_name", account.name, "referral_code", account.referralCode, "hashkey", hashKey);
    }

    private synchronized Object loginRequest(Req req) {
        JsonObject body = req.json();
        String facebookId = blankToNull(Json.str(body, "facebook_id"));
        String lineId = blankToNull(Json.str(body, "line_id"));
        String email = blankToNull(Json.str(body, "email"));
        String phone = normalizePhone(blankToNull(Json.str(body, "phone")));
        Account account;
        if (facebookId != null) {
            account = byFacebook(facebookId);
            noAccount(account);
        } else if (lineId != null) {
            account = byLine(lineId);
            noAccount(account);
        } else if (email != null) {
            account = byEmail(email);
            noAccount(account);
            if (account.password == null || !account.password.equals(Json.str(body, "password"))) {
                throw ApiError.bad("1000500", "Incorrect password.");
            }
        } else if (phone != null) {
            account = byPhone(phone);
            noAccount(account);
            SentCode sent = mCodes.get(phone);
            if (sent == null || !sent.code.equals(codeText(body))) {
                throw ApiError.bad("1001540", "Invalid verification code.");
            }
            mCodes.remove(phone);
        } else {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        if (account.banned) {
            throw new ApiError(403, "1000300", "Your account has been suspended. Please contact customer service.");
        }
        String photoUrl = blankToNull(Json.str(body, "photoUrl"));
        if (photoUrl != null) {
            account.photoUrl = photoUrl;
        }
        String hashKey = login(account);
        return Json.okWith("member_name", account.name, "referral_code", account.referralCode, "hashkey", hashKey,
                "is_go_pay_enabled", mBackend.config().goPayEnabled);
    }

    private synchronized Object logout(Req req) {
        Account account = req.accountOrNull();
        if (account != null) {
            account.sessions.remove(req.hashKey());
        }
        return Json.ok();
    }

    private synchronized Object recoverPassword(Req req) {
        String email = blankToNull(Json.str(req.json(), "email"));
        Account account = byEmail(email);
        noAccount(account);
        mRecoveryMails.add(account.email);
        return Json.ok();
    }

    private synchronized Object changePassword(Req req) {
        Account account = req.account();
        JsonObject body = req.json();
        String current = Json.str(body, "current_password");
        String next = blankToNull(Json.str(body, "new_password"));
        if (account.password == null || !account.password.equals(current)) {
            throw ApiError.bad("1000500", "Incorrect password.");
        }
        if (next == null) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        account.password = next;
        return Json.ok();
    }

    private synchronized Object validateReferralCode(Req req) {
        String code = blankToNull(req.query("referral_code"));
        if (code == null || byReferralCode(code) == null) {
            throw ApiError.bad("1001560", "This referral code does not exist.");
        }
        return Json.ok();
    }

    /**
     * Not synchronized: it asks the tasks for the merchant's drops, and tasks ask the accounts.
     */
    JsonObject me(Account account) {
        JsonObject completion = null;
        if (account.merchant) {
            int[] drops = mBackend.tasks().todaysDrops(account.id);
            completion = Json.obj("poi_name", account.merchantName,
                    "total_drop", drops[0], "completed_drop", drops[1], "failed_drop", drops[2]);
        }
        return Json.okWith("referral_code", account.referralCode,
                "name", account.name,
                "email", account.email,
                "phone", account.phone,
                "passwordless", account.password == null,
                "photo_url", account.photoUrl,
                "country_code", account.countryCode,
                "country_phone_code", account.countryPhoneCode,
                "merchant_name", account.merchantName,
                "support_qrcode", account.merchant,
                "require_sender_detail", account.merchant,
                "require_recipient_detail", account.merchant,
                "require_drop_off_location", true,
                "task_completion", completion,
                "is_merchant", account.merchant,
                "require_deliveree_payment_type", account.merchant,
                "merchant_id", account.merchantId);
    }

    private synchronized Object editProfile(Req req) {
        Account account = req.account();
        JsonObject body = req.json();
        String name = blankToNull(Json.str(body, "name"));
        String email = blankToNull(Json.str(body, "email"));
        String phone = normalizePhone(blankToNull(Json.str(body, "phone")));
        if (name == null) {
            throw ApiError.bad("1001530", "Invalid name.");
        }
        if (email != null && !isEmail(email)) {
            throw ApiError.bad("1001500", "Invalid email address.");
        }
        if (phone != null && !isPhone(phone)) {
            throw ApiError.bad("1001510", "Invalid phone number.");
        }
        Account byEmail = byEmail(email);
        if (byEmail != null && byEmail != account) {
            throw ApiError.bad("1001100", "This email is already registered.");
        }
        Account byPhone = byPhone(phone);
        if (byPhone != null && byPhone != account) {
            throw ApiError.bad("1001200", "This phone number is already registered.");
        }
        boolean phoneChanged = phone != null && !phone.equals(account.phone);
        if (phoneChanged && mBackend.config().otpLogin) {
            SentCode sent = mCodes.get(phone);
            if (sent == null || !sent.code.equals(codeText(body))) {
                throw ApiError.bad("1001540", "Invalid verification code.");
            }
            mCodes.remove(phone);
        }
        account.name = name;
        if (email != null || account.email == null) {
            account.email = email;
        }
        if (phone != null) {
            account.phone = phone;
            String countryCode = blankToNull(Json.str(body, "country_code"));
            String countryPhoneCode = blankToNull(Json.str(body, "country_phone_code"));
            if (countryCode != null) {
                account.countryCode = countryCode;
            }
            if (countryPhoneCode != null) {
                account.countryPhoneCode = countryPhoneCode;
            }
        }
        return Json.ok();
    }

    private synchronized Object deviceToken(Req req) {
        Account account = req.account();
        String token = blankToNull(Json.str(req.json(), "token"));
        if (token == null) {
            throw ApiError.bad("1000010", "Some of the information sent is not valid.");
        }
        account.deviceTokens.remove(token);
        account.deviceTokens.add(token);
        account.pushPlayerId = blankToNull(Json.str(req.json(), "player_id"));
        return Json.ok();
    }

    private synchronized Object referralSummary(Req req) {
        Account account = req.account();
        int total = 0;
        int completed = 0;
        for (Account other : mAccounts.values()) {
            if (other.referredBy == account.id) {
                total++;
                if (other.referralCompleted) {
                    completed++;
                }
            }
        }
        double amount = completed * mBackend.config().referralReward;
        JsonObject summary = Json.obj("total_referral_count", total,
                "total_success_count", completed,
                "total_pending_count", total - completed,
                "total_amount", amount,
                "total_display_amount", String.format(java.util.Locale.US, "%.0f %s", amount,
                        mBackend.config().currency));
        return Json.okWith("referral_code", account.referralCode, "referral_summary", summary);
    }

    private synchronized Object referralList(Req req) {
        Account account = req.account();
        String type = req.path(1);
        boolean wantCompleted = "completed".equals(type);
        if (!wantCompleted && !"pending".equals(type)) {
            throw ApiError.bad("1000020", "The request is not valid.");
        }
        List<JsonObject> referrals = new ArrayList<>();
        for (Account other : mAccounts.values()) {
            if (other.referredBy == account.id && other.referralCompleted == wantCompleted) {
                referrals.add(Json.obj("customer_id", other.id, "full_name", other.name,
                        "discount", wantCompleted ? mBackend.config().referralReward : 0));
            }
        }
        return Json.okWith("referral_code", account.referralCode, "referrals", referrals);
    }

    /**
     * Called when a task of the account completes: a referred customer's first booking rewards the referrer.
     */
    synchronized void onTaskCompleted(Account account) {
        if (account.referredBy != 0 && !account.referralCompleted) {
            account.referralCompleted = true;
        }
    }

    // ---- helpers

    private Account byFacebook(String facebookId) {
        for (Account account : mAccounts.values()) {
            if (facebookId.equals(account.facebookId)) {
                return account;
            }
        }
        return null;
    }

    private Account byLine(String lineId) {
        for (Account account : mAccounts.values()) {
            if (lineId.equals(account.lineId)) {
                return account;
            }
        }
        return null;
    }

    private Account byReferralCode(String code) {
        for (Account account : mAccounts.values()) {
            if (code.equalsIgnoreCase(account.referralCode)) {
                return account;
            }
        }
        return null;
    }

    private static void noAccount(Account account) {
        if (account == null) {
            throw ApiError.bad("1000320", "No account was found with these details.");
        }
    }

    /**
     * The verification code of a request, sent as text by login and profile edits and as a number by register.
     */
    private static String codeText(JsonObject body) {
        String code = Json.str(body, "verification_code");
        return code == null ? null : code.trim();
    }

    private static String referralCodeFor(Account account) {
        String letters = account.name == null ? "" : account.name.replaceAll("[^A-Za-z]", "").toUpperCase();
        if (letters.length() > 4) {
            letters = letters.substring(0, 4);
        }
        return (letters.isEmpty() ? "RIDE" : letters) + account.id;
    }

    static String normalizePhone(String phone) {
        return phone == null ? null : phone.replaceAll("[\\s()-]", "");
    }

    private static boolean isEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static boolean isPhone(String phone) {
        return phone.matches("\\+?\\d{8,15}");
    }

    private static String blankToNull(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }
}
