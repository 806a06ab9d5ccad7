// Stand-in for the app's server: payment profiles (credit cards posted with a gateway token, wallets whose balance
// follows top-ups and bookings, their transactions) and for the signed upload URLs (files kept in memory).
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class Payments {

    public static final int METHOD_CASH = 1;
    public static final int METHOD_CARD = 2;
    public static final int METHOD_WALLET = 3;

    public static final int TX_BOOKING = 15;
    public static final int TX_REFUND = 30;
    public static final int TX_TOP_UP = 35;

    public static class Card {
        public final int id;
        public final int accountId;
        /**
         * 1 active, 0 invalid (refused for bookings with a 1003 code), 2 expired.
         */
        public int status = 1;
        public String token;
        public String lastDigits;
        public int brand;
        public String ownerName;
        public int expirationMonth;
        public int expirationYear;
        public String fingerprint;
        public boolean deleted;

        Card(int id, int accountId) {
            this.id = id;
            this.accountId = accountId;
        }
    }

    public static class Transaction {
        public final double amount;
        public final int type;
        public final String label;
        public final String bookingCode;
        public final String taskTypeLabel;
        public final String createdAt;
        /**
         * The uploaded slip of a top-up made in the app.
         */
        public String receiptPath;

        Transaction(double amount, int type, String label, String bookingCode, String taskTypeLabel) {
            this.amount = amount;
            this.type = type;
            this.label = label;
            this.bookingCode = bookingCode;
            this.taskTypeLabel = taskTypeLabel;
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.createdAt = iso.format(new Date());
        }
    }

    public static class Wallet {
        public final int id;
        public final int accountId;
        public double balance;
        public final List<Transaction> transactions = new ArrayList<>();

        Wallet(int id, int accountId) {
            this.id = id;
            this.accountId = accountId;
        }
    }

    /**
     * A file put to a signed upload URL.
     */
    public static class Upload {
        public final String path;
        public final String signature;
        public final String fileType;
        public byte[] content;
        public String contentType;

        Upload(String path, String signature, String fileType) {
            this.path = path;
            this.signature = signature;
            this.fileType = fileType;
        }
    }

    private final Backend mBackend;
    private final Map<Integer, Card> mCards = new LinkedHashMap<>();
    private final Map<Integer, Wallet> mWallets = new LinkedHashMap<>();
    private final Map<String, Upload> mUploads = new LinkedHashMap<>();
    private int mNextCardId;
    /**
     * Smallest and largest top-up accepted.
     */
    public double minTopUp;
    public double maxTopUp;

    Payments(Backend backend) {
        mBackend = backend;
        reset();
    }

    public synchronized void reset() {
        mCards.clear();
        mWallets.clear();
        mUploads.clear();
        mNextCardId = 301;
        minTopUp = 100;
        maxTopUp = 20000;
    }

    // ---- for tests

    /**
     * The account's wallet, opened on first use.
     */
    public synchronized Wallet wallet(Accounts.Account account) {
        for (Wallet wallet : mWallets.values()) {
            if (wallet.accountId == account.id) {
                return wallet;
            }
        }
        Wallet wallet = new Wallet(7000 + account.id, account.id);
        mWallets.put(wallet.id, wallet);
        return wallet;
    }

    public synchronized Card card(int id) {
        return mCards.get(id);
    }

    public synchronized List<Card> cards(Accounts.Account account) {
        List<Card> cards = new ArrayList<>();
        for (Card card : mCards.values()) {
            if (card.accountId == account.id && !card.deleted) {
                cards.add(card);
            }
        }
        return cards;
    }

    /**
     * Adds a card as the app would after the gateway gave it a token.
     */
    public synchronized Card addCard(Accounts.Account account, String lastDigits, int expirationMonth,
                                     int expirationYear) {
        Card card = new Card(mNextCardId++, account.id);
        card.token = "tokn_" + UUID.randomUUID().toString().replace("-", "");
        card.lastDigits = lastDigits;
        card.brand = 1;
        card.ownerName = account.name;
        card.expirationMonth = expirationMonth;
        card.expirationYear = expirationYear;
        card.status = expired(expirationMonth, expirationYear) ? 2 : 1;
        mCards.put(card.id, card);
        return card;
    }

    public synchronized Upload upload(String path) {
        return mUploads.get(path);
    }

    /**
     * Credits the account's wallet as an accepted top-up does.
     */
    public synchronized Transaction topUp(Accounts.Account account, double amount) {
        return credit(wallet(account), amount);
    }

    private Transaction credit(Wallet wallet, double amount) {
        wallet.balance += amount;
        Transaction tx = new Transaction(amount, TX_TOP_UP, "Top up", null, null);
        wallet.transactions.add(tx);
        return tx;
    }

    // ---- routes

    void routes(Backend backend) {
        backend.route("GET", "/v2/payment/profiles", this::profiles);
        backend.route("GET", "/v2/payment/creditcards", this::cardList);
        backend.route("POST", "/v2/payment/creditcards", this::postCard);
        backend.route("DELETE", "/v2/payment/creditcards/(\\d+)", this::deleteCard);
        backend.route("GET", "/v2/payment/wallets/(\\d+)/transactions", this::transactions);
        backend.route("POST", "/v2/customers/wallets/(\\d+)/topup", this::topUp);
        backend.route("GET", "/v2/files/sign-s3", this::sign);
        backend.route("PUT", "/(uploads/.+)", this::put);
        backend.route("GET", "/(uploads/.+)", this::get);
    }

    private synchronized Object profiles(Req req) {
        Accounts.Account account = req.account();
        List<JsonObject> wallets = new ArrayList<>();
        if (mBackend.config().goPayEnabled) {
            Wallet wallet = wallet(account);
            wallets.add(Json.obj("id", wallet.id, "balance", wallet.balance, "currency", mBackend.config().currency));
        }
        return Json.okWith("credit_cards", cardsJson(account), "wallets", wallets);
    }

    private synchronized Object cardList(Req req) {
        return Json.okWith("credit_cards", cardsJson(req.account()));
    }

    private List<JsonObject> cardsJson(Accounts.Account account) {
        List<JsonObject> cards = new ArrayList<>();
        for (Card card : cards(account)) {
            cards.add(Json.obj("id", card.id,
                    "status", card.status,
                    "last_digits", card.lastDigits,
                    "brand", card.brand,
                    "owner_full_name", card.ownerName,
                    "expiration_month", card.expirationMonth,
                    "expiration_year", card.expirationYear,
                    "fingerprint", card.fingerprint,
                    "gateway_id", 1));
        }
        return cards;
    }

    private synchronized Object postCard(Req req) {
        Accounts.Account account = req.account();
        JsonObject body = req.json();
        String token = Json.str(body, "gw_card_token");
        String lastDigits = Json.str(body, "last_digits");
        if (token == null || token.isEmpty() || lastDigits == null) {
            throw ApiError.bad("1003100", "The card could not be verified.");
        }
        String fingerprint = Json.str(body, "fingerprint");
        for (Card card : cards(account)) {
            if (fingerprint != null && fingerprint.equals(card.fingerprint)) {
                return Json.okWith("card_id", card.id);
            }
        }
        Card card = new Card(mNextCardId++, account.id);
        card.token = token;
        card.lastDigits = lastDigits;
        card.brand = (int) Json.num(body, "brand", 1);
        card.ownerName = Json.str(body, "owner_full_name");
        card.expirationMonth = (int) Json.num(body, "expiration_month", 0);
        card.expirationYear = (int) Json.num(body, "expiration_year", 0);
        card.fingerprint = fingerprint;
        card.status = expired(card.expirationMonth, card.expirationYear) ? 2 : 1;
        mCards.put(card.id, card);
        return Json.okWith("card_id", card.id);
    }

    private synchronized Object deleteCard(Req req) {
        Accounts.Account account = req.account();
        Card card = mCards.get(req.pathInt(1));
        if (card == null || card.deleted || card.accountId != account.id) {
            throw new ApiError(404, "1000010", "Some of the information sent is not valid.");
        }
        card.deleted = true;
        return Json.okWith("card_id", card.id);
    }

    private synchronized Object transactions(Req req) {
        Wallet wallet = ownWallet(req);
        List<JsonObject> list = new ArrayList<>();
        for (int i = wallet.transactions.size() - 1; i >= 0; i--) {
            Transaction tx = wallet.transactions.get(i);
            list.add(Json.obj("amount", tx.amount,
                    "booking_code", tx.bookingCode,
                    "created_at", tx.createdAt,
                    "task_type_label", tx.taskTypeLabel,
                    "transaction_type", tx.type,
                    "transaction_type_label", tx.label));
        }
        return Json.okWith("transactions", list);
    }

    private synchronized Object topUp(Req req) {
        Wallet wallet = ownWallet(req);
        JsonObject body = req.json();
        double amount = Json.num(body, "amount", 0);
        String receipt = Json.str(body, "receipt_url");
        Upload upload = receipt == null ? null : mUploads.get(stripHost(receipt));
        if (upload == null || upload.content == null || amount < minTopUp || amount > maxTopUp) {
            throw ApiError.bad("1000400", "The top-up could not be made. Please try again.");
        }
        credit(wallet, amount).receiptPath = upload.path;
        return Json.ok();
    }

    private Wallet ownWallet(Req req) {
        Accounts.Account account = req.account();
        Wallet wallet = mWallets.get(req.pathInt(1));
        if (wallet == null || wallet.accountId != account.id) {
            throw new ApiError(404, "1000010", "Some of the information sent is not valid.");
        }
        return wallet;
    }

    private synchronized Object sign(Req req) {
        req.account();
        String fileType = req.query("fileType") == null ? "file" : req.query("fileType");
        String path = "uploads/" + fileType.replaceAll("[^A-Za-z0-9_-]", "") + "/"
                + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        String signature = UUID.randomUUID().toString().replace("-", "");
        mUploads.put(path, new Upload(path, signature, fileType));
        return Json.obj("signedUploadURL", "https://api.rideservice.example/" + path + "?signature=" + signature,
                "filePath", path);
    }

    private synchronized Object put(Req req) {
        Upload upload = mUploads.get(req.path(1));
        if (upload == null || !upload.signature.equals(req.query("signature"))) {
            throw new ApiError(403, "1000020", "The request is not valid.");
        }
        upload.content = req.body;
        upload.contentType = req.contentType;
        return new byte[0];
    }

    private synchronized Object get(Req req) {
        Upload upload = mUploads.get(req.path(1));
        if (upload == null || upload.content == null) {
            throw new ApiError(404, "1000020", "The request is not valid.");
        }
        return upload.content;
    }

    // ---- bookings

    /**
     * Refuses a booking whose payment cannot be taken: 1003100 for a card that is not active, 1003200 for a
     * wallet without enough balance.
     */
    synchronized void checkPayment(Accounts.Account account, int method, Integer methodId, double amount) {
        if (method == METHOD_CARD) {
            Card card = methodId == null ? null : mCards.get(methodId);
            if (card == null || card.deleted || card.accountId != account.id || card.status != 1) {
                throw ApiError.bad("1003100", "This card cannot be used. Please choose another payment method.");
            }
        } else if (method == METHOD_WALLET) {
            Wallet wallet = methodId == null ? null : mWallets.get(methodId);
            if (wallet == null || wallet.accountId != account.id) {
                throw ApiError.bad("1003300", "This wallet cannot be used. Please choose another payment method.");
            }
            if (wallet.balance < amount) {
                throw ApiError.bad("1003200", "Your wallet balance is too low for this booking.");
            }
        }
    }

    /**
     * Takes a completed booking's amount from the wallet it was booked with.
     */
    synchronized void charge(Accounts.Account account, int method, Integer methodId, double amount,
                             String bookingCode, String taskTypeLabel) {
        if (method == METHOD_WALLET && methodId != null) {
            Wallet wallet = mWallets.get(methodId);
            if (wallet != null && wallet.accountId == account.id) {
                wallet.balance -= amount;
                wallet.transactions.add(new Transaction(-amount, TX_BOOKING, "Booking", bookingCode, taskTypeLabel));
            }
        }
    }

    private static String stripHost(String url) {
        String path = url.replaceFirst("^https?://[^/]+/", "");
        int query = path.indexOf('?');
        return query < 0 ? path : path.substring(0, query);
    }

    private static boolean expired(int month, int year) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        int current = now.get(java.util.Calendar.YEAR) * 12 + now.get(java.util.Calendar.MONTH) + 1;
        return year > 0 && year * 12 + month < current;
    }
}
