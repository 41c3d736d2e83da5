package bankserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory state of the stand-in bank: customers (with their contract, accounts, cards,
 * beneficiaries and favourite contacts), sessions and CSRF tokens, demands waiting for a signature
 * and their OTPs, and the bank-wide catalogues (billers, bills to pay). Handlers call it under the
 * server's lock.
 */
public class Store {

    /** Idle time after which a session ends (the app's own inactivity timer is 5 minutes). */
    static final long SESSION_IDLE_MS = 15 * 60 * 1000L;
    static final String BANK_CODE = "00022";
    static final String[] ALL_ROLES = {
            "ROLE_ACCUEIL", "ROLE_BENEFICIAIRE_CONSULTATION", "ROLE_BENEFICIAIRE_CREATE", "ROLE_CARTE",
            "ROLE_CHANGE_PASSWORD", "ROLE_CONSULTATION_CHEQUE", "ROLE_CONSULTATION_COMPTES", "ROLE_CONSULTATION_CREDIT",
            "ROLE_CONSULTATION_FICHE_ABONNE", "ROLE_DB_AUTH", "ROLE_DEM_ACTIVATION_CARTE", "ROLE_DEM_CHEQUE_BANQUE_CREATION",
            "ROLE_DEM_CHEQUIER_CONSULTATION", "ROLE_DEM_CHEQUIER_CREATION", "ROLE_DEM_LCN_CONSULTATION",
            "ROLE_DEM_OPPOSITION_CARTE_CREATION", "ROLE_DEM_OPPOSITION_CHEQUE_CREATION", "ROLE_DEM_PAIEMENT_FACTURE_CONSULTATION",
            "ROLE_DEM_PAIEMENT_FACTURE_CREATION", "ROLE_DEM_PAIEMENT_FACTURE_MODIFICATION", "ROLE_DEM_RECHARGE_CARTE_CREATION",
            "ROLE_EDITON_RIB", "ROLE_EFFET_ENCAISSEMENT", "ROLE_EFFET_PAYER", "ROLE_GESTION_RECLAMATIONS", "ROLE_IMPAYES",
            "ROLE_OPPOSITION_WALLET", "ROLE_PAYEMENT_MERCHANT", "ROLE_PAYMENT_FACTURE_ANNULATION",
            "ROLE_PAYMENT_FACTURE_CONSULTATION", "ROLE_PAY_ORANGE", "ROLE_PISTE_AUDIT", "ROLE_RECALCULE_PIN",
            "ROLE_RECHARGE_TELECOM", "ROLE_RECHERCHER_MOUVEMENTS", "ROLE_RELEVE_COMPTE", "ROLE_REPORTING",
            "ROLE_RESILIATION_CARTE", "ROLE_RETRAIT_GAB", "ROLE_SITUATION_COMPTES", "ROLE_SOUSCRIPTION_CARTE_CREATION",
            "ROLE_TASK_CONSULTATION", "ROLE_TRANSFERT_P2P", "ROLE_VIR_CPT_CPT_CREATION"};

    static final SimpleDateFormat DMY = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
    static final SimpleDateFormat DMY_HM = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE);
    /** The app's own date format (Utils.DMY_DATE_FORMAT), used for operation dates it groups and sorts. */
    static final SimpleDateFormat DASH = new SimpleDateFormat("dd-MM-yyyy", Locale.FRANCE);
    static final SimpleDateFormat DM = new SimpleDateFormat("dd/MM", Locale.FRANCE);
    static final SimpleDateFormat YMD = new SimpleDateFormat("yyyyMMdd", Locale.FRANCE);

    final SecureRandom random = new SecureRandom();
    boolean quiet;
    private long seq = 1000;

    // ------------------------------------------------------------------ model

    public static class Customer {
        public String login, password, status = "ACTIF", tokenFirstAttempt;
        public String firstName, lastName, phone, email, birthDate, gender, city, radical, userId;
        public String identityCardType = "CIN", identityCardNumber, commercialOffer = "Pack Wallet";
        public List<String> roles = new ArrayList<>(Arrays.asList(ALL_ROLES));
        public Map<String, String> signatureMethods = new LinkedHashMap<>();
        /** Null for an individual; set for a merchant (relationCommerciale). */
        public JsonObject merchant;
        public List<Contract> contracts = new ArrayList<>();
        public Contract currentContract;
        /** "01" this wallet is the default one, "00" none is, "02" another bank's wallet is. */
        public String defaultWallet = "01";
        public int connections;
        /** This connection's date and the one before it (shown as the last connection). */
        public String lastLogin, previousLogin, firebaseId;
        public int failedLogins;
        public List<Beneficiary> beneficiaries = new ArrayList<>();
        public List<Favorite> favorites = new ArrayList<>();
        public List<JsonObject> billFavorites = new ArrayList<>();
        public List<JsonObject> reclamations = new ArrayList<>();
        /** E-mails the bank sent the customer (statements, RIB). */
        public List<JsonObject> mails = new ArrayList<>();
        /** Unpaid cheques ("CHQ") and bills of exchange ("LCN") drawn on the customer's accounts. */
        public List<JsonObject> unpaid = new ArrayList<>();
        public List<String> accountOrder = new ArrayList<>();

        public String fullName() {
            return firstName + " " + lastName;
        }

        public List<Account> accounts() {
            return currentContract == null ? new ArrayList<Account>() : currentContract.accounts;
        }
    }

    public static class Contract {
        public int id;
        public String identifiant, intitule, typeClient, typeClientLib, agence, produit = "Wallet Particulier";
        public String dateSouscription, etat = "ACTIF";
        public boolean defaultContract = true;
        public List<Account> accounts = new ArrayList<>();
        public List<Card> cards = new ArrayList<>();
    }

    public static class Account {
        public String id, radical, identifiantInterne, cle, intitule, codeProduit = "CCH", devise = "MAD", deviseCode = "504";
        public String agence, rib, owner;
        public BigDecimal balance = BigDecimal.ZERO, blocked = BigDecimal.ZERO;
        public List<Movement> movements = new ArrayList<>();

        public String formattedNumber() {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < identifiantInterne.length(); i += 4) {
                if (b.length() > 0) b.append(' ');
                b.append(identifiantInterne, i, Math.min(i + 4, identifiantInterne.length()));
            }
            return b.toString();
        }

        public BigDecimal available() {
            return balance.subtract(blocked);
        }
    }

    public static class Movement {
        public long id;
        public Date date;
        public String libelle;
        /** Positive for a credit, negative for a debit. */
        public BigDecimal amount;
    }

    public static class Card {
        public String numero, type = "VISA Classic", status = "Active", numeroCompte, holderFirst, holderLast;
        public String dateCreation, dateValidite;
        public BigDecimal plafond = new BigDecimal("5000"), prepaidBalance = BigDecimal.ZERO;
        public List<JsonObject> movements = new ArrayList<>();
    }

    public static class Beneficiary {
        public long id;
        public int version;
        public String intitule, nom, prenom, numeroCompte, devise = "MAD", statut = "Traite", genre = "M";
        public String type = "Interne", nature = "Personne physique", gsm, email, codeBanque, codeAgence;
        public boolean mad;
    }

    public static class Favorite {
        public long id;
        public String nom, prenom, numeroTel, codeBanqueAssocie = BANK_CODE, codePaysAssocie = "MA";
    }

    /** A demand saved by the app and waiting for its signature (a task), or already signed/abandoned. */
    public static class Demand {
        public long id;
        public String reference, controller, operation, taskId, owner;
        public int version = 1;
        /** EnCoursSignature, Traite, Emis (GAB token issued), Signe (deferred), Abandonne, Rejete. */
        public String statut = "EnCoursSignature";
        public Date created = new Date(), executionDate;
        public JsonObject fields = new JsonObject();
        public BigDecimal amount = BigDecimal.ZERO, cost = BigDecimal.ZERO;
        public String debitAccount, creditAccount, beneficiaryName, beneficiaryPhone, purpose, description;
        public String otp, token;
        public int otpTries;
        /** Whatever the sign step produced (receipt data, GAB token...). */
        public JsonObject result = new JsonObject();
    }

    public static class Session {
        public final String id;
        public final String login;
        public final Set<String> tokens = new LinkedHashSet<>();
        long lastSeen = System.currentTimeMillis();

        Session(String id, String login) {
            this.id = id;
            this.login = login;
        }

        void touch() {
            lastSeen = System.currentTimeMillis();
        }
    }

    // ------------------------------------------------------------------ state

    /** Latest Android version the bank requires; the app compares it with its own. */
    public String forceUpgradeVersion = "2.9";
    public final Map<String, Customer> customers = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** CSRF tokens handed out outside any session (before login), most recent last. */
    final Set<String> anonymousTokens = new LinkedHashSet<>();
    public final Map<Long, Demand> demands = new LinkedHashMap<>();
    /** Last OTP sent by SMS to each phone number, for tests and for the console. */
    final Map<String, String> lastOtpByPhone = new HashMap<>();
    /** Pending operations confirmed by an OTP outside a demand (default wallet, enrolment...). */
    final Map<String, JsonObject> pendingOtps = new HashMap<>();
    final List<JsonObject> enrolments = new ArrayList<>();
    final List<JsonObject> registrations = new ArrayList<>();
    /** Billers by code: the JSON the app lists (code, nom, categorie, logoPath, creances[]). */
    final Map<String, JsonObject> billers = new LinkedHashMap<>();
    /**
     * Bills still to pay by biller code, bill code and the reference typed in the form
     * (Seed.unpaidKey); a bill leaves the list once its payment is signed.
     */
    final Map<String, List<JsonObject>> unpaid = new LinkedHashMap<>();
    /** The bank's branches and ATMs (the JSON the locator lists) and the cities they are in. */
    public final List<JsonObject> branches = new ArrayList<>();
    public final List<String> cities = new ArrayList<>();

    public Store() {
        Seed.fill(this);
    }

    // ------------------------------------------------------------------ ids, dates

    synchronized long nextId() {
        return ++seq;
    }

    String reference(String prefix) {
        return prefix + YMD.format(new Date()) + String.format("%06d", nextId());
    }

    String otp() {
        return String.format("%06d", random.nextInt(1000000));
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String today() {
        return DMY.format(new Date());
    }

    static Date daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        return c.getTime();
    }

    /** Parses dd/MM/yyyy (or yyyy-MM-dd); null if it is neither. */
    static Date parseDate(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        String t = text.trim();
        for (String f : new String[]{"dd/MM/yyyy", "yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy HH:mm"}) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f, Locale.FRANCE);
                p.setLenient(false);
                return p.parse(t);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ sessions and CSRF

    /** The live session named by any JSESSIONID in the Cookie headers (stale ones are skipped). */
    Session findSession(List<String> cookieHeaders) {
        Session found = null;
        for (String header : cookieHeaders) {
            for (String part : header.split("[;,]")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].trim().equals(BankServer.SESSION_COOKIE)) {
                    Session s = sessions.get(kv[1].trim());
                    if (s != null && System.currentTimeMillis() - s.lastSeen > SESSION_IDLE_MS) {
                        sessions.remove(s.id);
                        s = null;
                    }
                    if (s != null && customers.containsKey(s.login) && (found == null || s.lastSeen > found.lastSeen)) found = s;
                }
            }
        }
        return found;
    }

    /** A new CSRF token: bound to the session when there is one, else kept for the login to come. */
    synchronized String issueCsrf(Session session) {
        String t = token();
        if (session != null) {
            session.tokens.add(t);
        } else {
            anonymousTokens.add(t);
            if (anonymousTokens.size() > 500) anonymousTokens.remove(anonymousTokens.iterator().next());
        }
        return t;
    }

    /**
     * A token is valid when it belongs to the caller's session; before login (routes without a
     * session) a token handed out outside a session is valid too.
     */
    synchronized boolean csrfValid(Session session, String token, boolean needsSession) {
        if (token == null || token.isEmpty()) return false;
        if (session != null && session.tokens.contains(token)) return true;
        return !needsSession && anonymousTokens.contains(token);
    }

    Session openSession(Customer c, String loginToken) {
        // One session per customer: a new login ends the previous one.
        sessions.values().removeIf(s -> s.login.equals(c.login));
        Session s = new Session(token(), c.login);
        if (loginToken != null) {
            anonymousTokens.remove(loginToken);
            s.tokens.add(loginToken);
        }
        sessions.put(s.id, s);
        return s;
    }

    void closeSession(Session s) {
        if (s != null) sessions.remove(s.id);
    }

    Customer customer(Session s) {
        return s == null ? null : customers.get(s.login);
    }

    // ------------------------------------------------------------------ look-ups

    Customer customerByPhone(String phone) {
        String p = normPhone(phone);
        if (p.isEmpty()) return null;
        for (Customer c : customers.values()) if (normPhone(c.phone).equals(p)) return c;
        return null;
    }

    /** 06xxxxxxxx, +2126xxxxxxxx and 2126xxxxxxxx are one number. */
    static String normPhone(String phone) {
        if (phone == null) return "";
        String d = phone.replaceAll("[^0-9]", "");
        if (d.startsWith("00212")) d = d.substring(5);
        else if (d.startsWith("212")) d = d.substring(3);
        if (d.startsWith("0")) d = d.substring(1);
        return d;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    static String noLeadingZeros(String s) {
        return digits(s).replaceFirst("^0+", "");
    }

    /** Whether ref names this account: its id, its number or its RIB, with or without leading zeros. */
    static boolean names(Account a, String ref) {
        String r = noLeadingZeros(ref);
        if (r.isEmpty()) return false;
        if (r.equals(noLeadingZeros(a.id)) || r.equals(noLeadingZeros(a.identifiantInterne)) || r.equals(noLeadingZeros(a.rib)))
            return true;
        return r.length() >= 10 && (digits(a.rib).endsWith(r) || r.endsWith(noLeadingZeros(a.identifiantInterne)));
    }

    /** An account of any customer of the bank. */
    Account anyAccount(String ref) {
        for (Customer c : customers.values())
            for (Contract k : c.contracts)
                for (Account a : k.accounts) if (names(a, ref)) return a;
        return null;
    }

    /** An account of this customer's current contract; null if ref names none of them. */
    Account ownAccount(Customer c, String ref) {
        for (Account a : c.accounts()) if (names(a, ref)) return a;
        return null;
    }

    Customer owner(Account a) {
        return a == null ? null : customers.get(a.owner);
    }

    Card card(Customer c, String numero) {
        String n = digits(numero);
        for (Contract k : c.contracts)
            for (Card card : k.cards) if (digits(card.numero).equals(n) || (n.length() >= 4 && digits(card.numero).endsWith(n))) return card;
        return null;
    }

    // ------------------------------------------------------------------ money

    Movement post(Account a, BigDecimal signedAmount, String libelle) {
        Movement m = new Movement();
        m.id = nextId();
        m.date = new Date();
        m.libelle = libelle;
        m.amount = signedAmount;
        a.movements.add(0, m);
        a.balance = a.balance.add(signedAmount);
        return m;
    }

    /** Debits the account, or throws a refusal the app shows when the available balance is short. */
    void debit(Account a, BigDecimal amount, String libelle) {
        if (amount == null || amount.signum() <= 0) throw refusal("MONTANT_INVALIDE", "Le montant saisi est invalide.");
        if (a.available().compareTo(amount) < 0)
            throw refusal("SOLDE_INSUFFISANT", "Cher client, le solde de votre compte est insuffisant pour cette opération.");
        post(a, amount.negate(), libelle);
    }

    void credit(Account a, BigDecimal amount, String libelle) {
        post(a, amount, libelle);
    }

    /** Balance at the end of the given day, worked back from today's balance through the movements. */
    BigDecimal balanceAt(Account a, Date endOfDay) {
        BigDecimal b = a.balance;
        String day = YMD.format(endOfDay);
        for (Movement m : a.movements) if (YMD.format(m.date).compareTo(day) > 0) b = b.subtract(m.amount);
        return b;
    }

    /** A business refusal: HTTP 200 with success false, as the bank answers. */
    static BankServer.ApiError refusal(String code, String message) {
        return new BankServer.ApiError(200, code, message);
    }

    // ------------------------------------------------------------------ OTP

    /** Draws an OTP and "sends" it by SMS: printed on the console and kept for lastOtp(phone). */
    String sendSms(String phone, String purpose) {
        String code = otp();
        lastOtpByPhone.put(normPhone(phone), code);
        if (!quiet) System.out.println("[bank] SMS to " + phone + ": code " + code + " (" + purpose + ")");
        return code;
    }

    /** Any other SMS the bank sends (printed on the console). */
    void notifySms(String phone, String text) {
        if (!quiet) System.out.println("[bank] SMS to " + phone + ": " + text);
    }

    /** The last OTP sent by SMS to this phone, or null. */
    public synchronized String lastOtp(String phone) {
        return lastOtpByPhone.get(normPhone(phone));
    }

    // ------------------------------------------------------------------ demands

    Demand newDemand(Customer c, String prefix, String controller, Req r) {
        Demand d = new Demand();
        d.id = nextId();
        d.reference = reference(prefix);
        d.operation = prefix;
        d.controller = controller;
        d.taskId = String.valueOf(nextId());
        d.owner = c.login;
        for (Map.Entry<String, String> e : r.form.entrySet()) d.fields.addProperty(e.getKey(), e.getValue());
        if (r.json != null) Json.merge(d.fields, r.json);
        demands.put(d.id, d);
        return d;
    }

    /** The caller's demand named by id (or reference); refused when unknown or not the caller's. */
    Demand demand(Customer c, String idOrRef) {
        Demand d = null;
        if (idOrRef != null) {
            try {
                d = demands.get(Long.parseLong(idOrRef.trim()));
            } catch (NumberFormatException ignored) {
            }
            if (d == null) for (Demand x : demands.values()) if (x.reference.equals(idOrRef.trim())) d = x;
        }
        if (d == null || !d.owner.equals(c.login)) throw refusal("DEMANDE_INTROUVABLE", "Demande introuvable.");
        return d;
    }

    List<Demand> demandsOf(Customer c) {
        List<Demand> list = new ArrayList<>();
        for (Demand d : demands.values()) if (d.owner.equals(c.login)) list.add(d);
        Collections.reverse(list);
        return list;
    }

    // ------------------------------------------------------------------ JSON of the models

    JsonObject accountJson(Account a) {
        return Json.obj("id", a.id, "radical", a.radical, "identifiantInterne", a.identifiantInterne,
                "identifiantInterne_NOT_FORMATTED", a.identifiantInterne, "identifiantExterne", a.formattedNumber(),
                "cleControle", a.cle, "intitule", a.intitule, "codeProduit", a.codeProduit, "devise", a.devise,
                "devise_code", a.deviseCode, "soldeComptable", Json.plain(a.balance), "soldeIndisponible", Json.plain(a.blocked),
                "soldeTempsReel", Json.plain(a.available()), "soldeCompteTempsReel", Json.plain(a.available()),
                "agence", a.agence, "convertible", "N", "convertible_libelle", "Non convertible", "rib", a.rib);
    }

    JsonObject contractJson(Customer c, Contract k) {
        return Json.obj("id", k.id, "identifiantContrat", k.identifiant, "intituleRC", k.intitule, "radical", c.radical,
                "typeClient", k.typeClient, "typeClientLib", k.typeClientLib, "agence", k.agence, "attached", true,
                "dateSouscription", k.dateSouscription, "defaultContract", k.defaultContract && "01".equals(c.defaultWallet),
                "defaultWallet", "01".equals(c.defaultWallet), "etat", k.etat, "etatFormatted", "Actif",
                "nombreAbonnes", 1, "produitSouscription", k.produit);
    }

    JsonObject beneficiaryJson(Beneficiary b) {
        Account a = anyAccount(b.numeroCompte);
        String rib = a != null ? a.rib : b.numeroCompte;
        return Json.obj("id", String.valueOf(b.id), "version", String.valueOf(b.version), "intitule", b.intitule,
                "nom", b.nom, "prenom", b.prenom, "compte", b.intitule, "numeroCompte", b.numeroCompte,
                "identifiantInterneCompte", a != null ? a.identifiantInterne : b.numeroCompte, "iban", rib, "bicIban", rib,
                "deviseCompte", b.devise, "deviseCompteLibelle", "Dirham marocain", "statut", b.statut, "statutCode", b.statut,
                "statutLibelle", statutLabel(b.statut), "type", b.type, "type_", b.type, "nature", b.nature, "genre", b.genre,
                "genreLibelle", "M".equals(b.genre) ? "Monsieur" : "Madame", "gsm", b.gsm, "numeroGsm", b.gsm, "email", b.email,
                "mail", b.email, "codeBanque", b.codeBanque, "codeAgence", b.codeAgence, "clientInterne", a != null,
                "canalMobile", true, "canalWeb", true, "compteConvertible", false, "convertible_libelle", "Non convertible",
                "codeProduit", a != null ? a.codeProduit : null, "cle", a != null ? a.cle : null);
    }

    JsonObject favoriteJson(Favorite f) {
        return Json.obj("id", String.valueOf(f.id), "nom", f.nom, "prenom", f.prenom, "fullName", (f.prenom + " " + f.nom).trim(),
                "numeroTel", f.numeroTel, "codeBanqueAssocie", f.codeBanqueAssocie, "codePaysAssocie", f.codePaysAssocie,
                "success", true);
    }

    static String statutLabel(String statut) {
        switch (statut) {
            case "Traite":
                return "Traité";
            case "EnCoursSignature":
                return "En cours de signature";
            case "Abandonne":
                return "Abandonné";
            case "Emis":
                return "Émis";
            case "Signe":
                return "Signé";
            case "annuler_client":
                return "Annulé par le client";
            default:
                return statut;
        }
    }

    public String describeDemoCustomers() {
        StringBuilder b = new StringBuilder("Demo customers (login / password):");
        for (Customer c : customers.values()) {
            b.append("\n  ").append(c.login).append(" / ").append(c.password).append("  ").append(c.fullName())
                    .append(", phone ").append(c.phone);
            if (!"ACTIF".equals(c.status)) b.append(", ").append(c.status);
            else if (c.merchant != null) b.append(", merchant");
        }
        return b.toString();
    }

}
