package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;

import static bankserver.BankServer.AUTH;
import static bankserver.BankServer.CSRF;
import static bankserver.BankServer.PUBLIC;

/**
 * Start and session: force-upgrade version, global config, CSRF token, login/logout, user details,
 * passwords (change, forgot, first connection), contracts, default wallet, Firebase id, and the
 * phone encryption used in QR codes.
 */
final class AuthApi {

    /** Server key for the phone numbers carried in QR codes (key index "1"). */
    private static final byte[] QR_KEY = "StandInBankQRk1".concat("!").getBytes(StandardCharsets.UTF_8);
    private static final byte[] QR_IV = "StandInBankIV016".getBytes(StandardCharsets.UTF_8);

    private AuthApi() {
    }

    static void register(BankServer srv, Store st) {
        srv.route("GET", "login/mobile/getForceUpgradeVersion", PUBLIC, r -> {
            JsonObject o = Json.ok();
            o.addProperty("lastVersionAndroidForceUpgrade", st.forceUpgradeVersion);
            o.add("errorCode", null);
            o.add("errorMsg", null);
            return o;
        });

        srv.route("GET", "config/mobile/{bankCode}", PUBLIC, r -> {
            if (!Store.BANK_CODE.equals(r.var("bankCode")))
                throw new BankServer.ApiError(404, "BANQUE_INCONNUE", "Code banque inconnu: " + r.var("bankCode"));
            // timeout is the app's inactivity delay in seconds (UserSession.getTimeout).
            return Json.obj("timeout", 300, "telephoneRegex", "^(\\+212|0)[5-7][0-9]{8}$",
                    "amountRegex", "^[0-9]{1,7}(\\.[0-9]{1,2})?$", "qrEncryptionFormat", "1");
        });

        // The CSRF token (ApiInterface.getCsrfToken): bound to the session if there is one.
        srv.route("GET", "client/entreEnRelationOffline", PUBLIC, r ->
                Json.obj("success", true, "csrfToken", st.issueCsrf(r.session)));

        srv.route("POST", "login/mobile", PUBLIC | CSRF, r -> login(st, r));

        srv.route("GET", "ajax/logout", PUBLIC, r -> {
            st.closeSession(r.session);
            r.setCookie = BankServer.SESSION_COOKIE + "=; Path=/; Max-Age=0";
            JsonObject o = Json.ok();
            o.addProperty("message", "Déconnexion effectuée");
            return o;
        });

        srv.route("GET", "api/user", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Contract k = c.currentContract;
            JsonArray roles = new JsonArray();
            for (String role : c.roles) roles.add(role);
            JsonObject d = Json.obj("abonne", true, "agence", k.agence, "codeBanque", Store.BANK_CODE, "codeBanqueSwitch", Store.BANK_CODE,
                    "codePaysAssocie", "MA", "codePaysSwitch", "MA", "dataDerniereconnexion", c.previousLogin != null ? c.previousLogin : c.lastLogin, "defaultLocale", "fr",
                    "deviseBanque", "504", "deviseBanqueLibelle", "MAD", "deviseFavorie", "MAD", "email", c.email,
                    "fullName", c.fullName(), "groupe", null, "gsm", c.phone, "idContrat", String.valueOf(k.id), "idUser", c.userId,
                    "identifiantContrat", k.identifiant, "identifiantRC", c.radical, "intitule", k.intitule, "intituleRC", k.intitule,
                    "nbrOfConnections", String.valueOf(c.connections - 1), "qualite", null, "roles", roles,
                    "typeProfile", k.typeClientLib);
            return Json.obj("success", true, "userFrontDetails", d);
        });

        srv.route("POST", "contratAbonnement/changePassword", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            String old = r.p("password"), p1 = r.p("pass1"), p2 = r.p("pass2");
            if (old == null || !old.equals(c.password)) return pwdError("L'ancien mot de passe est incorrect.");
            String bad = checkNewPassword(p1, p2);
            if (bad != null) return pwdError(bad);
            if (p1.equals(c.password)) return pwdError("Le nouveau mot de passe doit être différent de l'ancien.");
            c.password = p1;
            return Json.obj("success", true, "codeErreur", null, "msg", "Votre mot de passe a été modifié.");
        });

        // Forgot password: a temporary password goes by SMS; signing in with it opens the first
        // connection, where the customer chooses a new one.
        srv.route("POST", "contratAbonnement/handleForgotPassword", PUBLIC | CSRF, r -> {
            String code = r.p("codeUserForm");
            Store.Customer c = null;
            if (code != null) for (Store.Customer x : st.customers.values())
                if (x.login.equalsIgnoreCase(code) || code.equalsIgnoreCase(x.email) || Store.normPhone(code).equals(Store.normPhone(x.phone)))
                    c = x;
            if (c == null || (!"ACTIF".equals(c.status) && !"encoursActivation".equals(c.status)))
                return Json.obj("success", false, "codeErreur", "Identifiant inconnu.");
            c.password = st.sendSms(c.phone, "mot de passe temporaire");
            c.status = "encoursActivation";
            c.tokenFirstAttempt = st.token();
            return Json.obj("success", true, "codeErreur", null);
        });

        // First connection: the token received at login plus the new password twice.
        srv.route("POST", "contratAbonnement/verifyFirstAttempt", PUBLIC | CSRF, r -> {
            String token = r.p(null, "token", "tokenFirstAttempt");
            Store.Customer c = null;
            if (token != null) for (Store.Customer x : st.customers.values()) if (token.equals(x.tokenFirstAttempt)) c = x;
            if (c == null) return resetError("Lien de première connexion invalide ou expiré.");
            // Only the Covid enrolment asks for documents and an interview before the password.
            if (c.status.startsWith("massEnrolled") && c.status.contains("Covid") && !c.status.endsWith("Done"))
                return resetError("Veuillez d'abord compléter votre dossier d'enrôlement.");
            String bad = checkNewPassword(r.p("pass1"), r.p("pass2"));
            if (bad != null) return resetError(bad);
            c.password = r.p("pass1");
            c.status = "ACTIF";
            c.tokenFirstAttempt = null;
            c.connections = 0;
            if (r.p("firebaseInstanceID") != null) c.firebaseId = r.p("firebaseInstanceID");
            return Json.obj("success", true, "msg", "Votre mot de passe a été initialisé, vous pouvez vous connecter.",
                    "telephone", c.phone, "codeErreur", null);
        });

        srv.route("GET", "contratAbonnement/verifyDefaultWallet", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Customer who = r.p("telephone") == null ? c : st.customerByPhone(r.p("telephone"));
            if (who == null) who = c;
            return Json.obj("success", true, "defaultWallet", who.defaultWallet, "message", null);
        });

        // Default wallet: register sends an OTP and answers a token; setDefaultWallet checks both.
        srv.route("POST", "contratAbonnement/registerWallet", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            String phone = r.p(c.phone, "telephone");
            if (!Store.normPhone(phone).equals(Store.normPhone(c.phone)))
                return Json.obj("success", false, "message", "204:Ce numéro n'est pas celui de votre contrat.", "codeErreur", "204", "token", null);
            if ("01".equals(c.defaultWallet))
                return Json.obj("success", false, "message", "204:Votre wallet est déjà le wallet par défaut.", "codeErreur", "204", "token", null);
            String token = st.token();
            String otp = st.sendSms(c.phone, "wallet par défaut");
            st.pendingOtps.put("wallet:" + token, Json.obj("login", c.login, "otp", otp, "tries", 0));
            return Json.obj("success", true, "message", "Un code de confirmation vous a été envoyé par SMS.", "codeErreur", null, "token", token);
        });

        srv.route("POST", "contratAbonnement/setDefaultWallet", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            JsonObject pending = st.pendingOtps.get("wallet:" + r.p("token"));
            if (pending == null || !c.login.equals(Json.str(pending, "login")))
                return Json.error("TOKEN_INVALIDE", "Demande introuvable ou expirée.");
            // The app sends the six-digit code as "123-456" (two groups of three boxes).
            String otp = r.p("otp") == null ? null : r.p("otp").replace("-", "");
            if (!checkOtp(st, "wallet:" + r.p("token"), pending, otp))
                return Json.error("OTP_INCORRECT", "Cher client, le code de confirmation saisi est incorrect.");
            c.defaultWallet = "01";
            return Json.ok();
        });

        srv.route("POST", "contratAbonnement/unregisterWallet", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            if (!"01".equals(c.defaultWallet)) return Json.error("PAS_PAR_DEFAUT", "Votre wallet n'est pas le wallet par défaut.");
            c.defaultWallet = "00";
            return Json.ok();
        });

        srv.route("GET", "contratAbonnement/listRattachementscontracts", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            JsonArray list = new JsonArray();
            // The app takes the last contract of the list as the active one.
            for (Store.Contract k : c.contracts) if (k != c.currentContract) list.add(st.contractJson(c, k));
            list.add(st.contractJson(c, c.currentContract));
            return Json.obj("success", true, "total", list.size(), "contratAbonnementRoot", list);
        });

        // The app reads the body as a boolean.
        srv.route("POST", "contratAbonnement/switchContrat", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            for (Store.Contract k : c.contracts)
                if (String.valueOf(k.id).equals(r.p("contratId"))) {
                    c.currentContract = k;
                    return "true";
                }
            return "false";
        });

        // Wallet opposition confirmed: the subscription is deactivated and the session ends.
        srv.route("POST", "contratAbonnement/desactivationAbonne", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            c.status = "OPPOSE";
            st.closeSession(r.session);
            return Json.ok();
        });

        srv.route("GET", "rest/api/notification/updateFirebaseID", AUTH, r -> {
            st.customer(r.session).firebaseId = r.p("firebaseId");
            return Json.ok();
        });

        srv.route("GET", "security/encrypt", PUBLIC, r -> {
            String plain = r.p("strToEncrypt");
            if (plain == null) return Json.error("PARAMETRE_MANQUANT", "Aucune donnée à chiffrer.");
            JsonObject o = Json.ok();
            o.add("encryptedString", encryptedPhone(plain));
            return o;
        });

        srv.route("GET", "security/decrypt", PUBLIC, r -> {
            String plain = decrypt(r.p("strToDecrypt"));
            if (plain == null) return Json.error("DECHIFFREMENT", "Code QR illisible.");
            JsonObject o = Json.ok();
            o.add("decryptedString", Json.obj("data", plain));
            return o;
        });
    }

    private static Object login(Store st, Req r) {
        String user = r.p(null, "username", "userName", "j_username", "login", "user");
        String pass = r.param("password") != null ? r.param("password") : r.p(null, "j_password", "pass", "motDePasse");
        Store.Customer c = user == null ? null : st.customers.get(user.trim());
        if (c == null || pass == null || !pass.equals(c.password)) {
            if (c != null) c.failedLogins++;
            return loginError("BAD_CREDENTIALS", "Identifiant ou mot de passe incorrect.");
        }
        if ("OPPOSE".equals(c.status))
            return loginError("CONTRAT_BLOQUE", "Votre abonnement est désactivé. Veuillez contacter votre agence.");
        if (!"ACTIF".equals(c.status)) {
            // First connection or mass enrolment still to complete: the app routes on errorCode.
            JsonObject o = loginError(c.status.endsWith("Done") ? "encoursActivation" : c.status, "Veuillez finaliser votre inscription.");
            o.addProperty("tokenFirstAttempt", c.tokenFirstAttempt);
            o.addProperty("telephone", c.phone);
            o.addProperty("username", c.login);
            o.addProperty("rib", c.accounts().isEmpty() ? null : c.accounts().get(0).rib);
            // The enrolment completion screen shows what the bank knows of the customer.
            o.addProperty("phoneNumber", c.phone);
            o.addProperty("firstName", c.firstName);
            o.addProperty("lastName", c.lastName);
            o.addProperty("birthDate", c.birthDate);
            o.addProperty("email", c.email);
            o.addProperty("gender", c.gender);
            o.addProperty("city", c.city);
            o.addProperty("commercialOffer", c.commercialOffer);
            o.addProperty("identityCardNumber", c.identityCardNumber);
            o.addProperty("identityCardType", c.identityCardType);
            return o;
        }
        c.failedLogins = 0;
        Store.Session s = st.openSession(c, r.header("X-CSRF-TOKEN"));
        r.setCookie = BankServer.SESSION_COOKIE + "=" + s.id + "; Path=/; HttpOnly";
        String previous = c.lastLogin;
        c.previousLogin = previous;
        c.lastLogin = Store.DMY_HM.format(new Date());
        c.connections++;

        JsonArray roles = new JsonArray();
        for (String role : c.roles) roles.add(Json.obj("authority", role));
        JsonArray contracts = new JsonArray();
        for (Store.Contract k : c.contracts) contracts.add(st.contractJson(c, k));
        JsonObject o = Json.ok();
        o.add("errorCode", null);
        o.add("errorMsg", null);
        o.addProperty("csrfToken", st.issueCsrf(s));
        o.addProperty("username", c.login);
        o.addProperty("userId", c.userId);
        o.addProperty("radical", c.radical);
        o.addProperty("telephone", c.phone);
        o.addProperty("phoneNumber", c.phone);
        o.addProperty("intitule", c.currentContract.intitule);
        o.addProperty("firstName", c.firstName);
        o.addProperty("lastName", c.lastName);
        o.addProperty("birthDate", c.birthDate);
        o.addProperty("email", c.email);
        o.addProperty("gender", c.gender);
        o.addProperty("city", c.city);
        o.addProperty("commercialOffer", c.commercialOffer);
        o.addProperty("identityCardNumber", c.identityCardNumber);
        o.addProperty("identityCardType", c.identityCardType);
        o.addProperty("rib", c.accounts().isEmpty() ? null : c.accounts().get(0).rib);
        o.addProperty("lastLogin", previous);
        o.add("authorities", roles);
        o.add("signatureMethods", BankServer.GSON.toJsonTree(c.signatureMethods));
        o.add("contracts", contracts);
        o.add("relationCommerciale", c.merchant);
        o.add("encryptedPhone", encryptedPhone(c.phone));
        return o;
    }

    private static JsonObject loginError(String code, String message) {
        JsonObject o = Json.error(code, message);
        o.addProperty("errorCode", code);
        o.addProperty("errorMsg", message);
        return o;
    }

    /** Null when the two new passwords are acceptable for the app's digit keyboard, else why not. */
    static String checkNewPassword(String p1, String p2) {
        if (p1 == null || p1.isEmpty() || p2 == null) return "Veuillez saisir et confirmer le nouveau mot de passe.";
        if (!p1.equals(p2)) return "Les deux mots de passe ne sont pas identiques.";
        if (!p1.matches("[0-9]{6,12}")) return "Le mot de passe doit contenir de 6 à 12 chiffres.";
        return null;
    }

    private static JsonObject pwdError(String message) {
        return Json.obj("success", false, "codeErreur", "MOT_DE_PASSE", "msg", message);
    }

    private static JsonObject resetError(String message) {
        return Json.obj("success", false, "msg", message, "codeErreur", message, "telephone", null);
    }

    /** Checks an OTP kept in pendingOtps: three wrong tries end the pending operation. */
    static boolean checkOtp(Store st, String key, JsonObject pending, String otp) {
        if (otp != null && otp.trim().equals(Json.str(pending, "otp"))) {
            st.pendingOtps.remove(key);
            return true;
        }
        int tries = pending.get("tries").getAsInt() + 1;
        pending.addProperty("tries", tries);
        if (tries >= 3) st.pendingOtps.remove(key);
        return false;
    }

    /** The EncryptedPhoneInfo shape: cipher (Base64 AES/CBC of the number), iv, key index. */
    static JsonObject encryptedPhone(String phone) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(QR_KEY, "AES"), new IvParameterSpec(QR_IV));
            String data = Base64.getEncoder().withoutPadding().encodeToString(cipher.doFinal(phone.getBytes(StandardCharsets.UTF_8)));
            return Json.obj("cipher", data, "data", data, "iv", new String(QR_IV, StandardCharsets.UTF_8), "keyIndex", "1");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String data) {
        if (data == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(QR_KEY, "AES"), new IvParameterSpec(QR_IV));
            String b64 = data.trim().replace('-', '+').replace('_', '/');
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
