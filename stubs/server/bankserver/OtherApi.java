package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static bankserver.BankServer.AUTH;
import static bankserver.BankServer.CSRF;
import static bankserver.BankServer.PUBLIC;

/**
 * Enrolment: remote enrolment from the login screen, completion of a mass enrolment (documents and
 * interview), account opening by an agent (mobile agency); the virtual keyboard layout, the
 * cities and branches of the locator.
 */
final class OtherApi {

    private OtherApi() {
    }

    static void register(BankServer srv, Store st) {
        srv.route("GET", "register/randomVirtualKeyBoard", PUBLIC, r -> {
            List<String> keys = new ArrayList<>(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
            Collections.shuffle(keys, st.random);
            return Json.obj("keys", keys, "success", true);
        });

        // ------------------------------------------------------------ branch locator
        srv.route("POST", "geo/villes", PUBLIC | CSRF, r -> {
            JsonArray list = new JsonArray();
            for (String ville : st.cities) list.add(Json.obj("nom", ville));
            return Json.merge(Json.ok(), Json.obj("listVille", list));
        });

        // The branches of the city asked for, or all of them.
        srv.route("POST", "geo/agences", PUBLIC | CSRF, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : st.branches) if (r.p("ville") == null || r.p("ville").equalsIgnoreCase(Json.str(a, "ville"))) list.add(a);
            return Json.merge(Json.ok(), Json.obj("listAgences", list));
        });

        // ------------------------------------------------------------ remote enrolment
        srv.route("GET", "remoteEnrollment/getTypesPiecesIdentites", PUBLIC, r -> {
            JsonArray list = new JsonArray();
            String[][] p = {{"CIN", "Carte d'identité nationale"}, {"PASS", "Passeport"}, {"CS", "Carte de séjour"}};
            for (int i = 0; i < p.length; i++)
                list.add(Json.obj("id", i + 1, "code", p[i][0], "libelle", p[i][1], "classe", "TypePieceIdentite",
                        "codeBanqueAssocie", Store.BANK_CODE, "codeLangue", "fr", "visible", true));
            return Json.obj("typePieceIdentiteList", list, "success", true);
        });

        srv.route("GET", "remoteEnrollment/getOffreCommercialeDisponibleBySegment", PUBLIC, r -> {
            JsonArray list = new JsonArray();
            if ("P".equals(r.p("P", "segment"))) {
                list.add(Json.obj("code", "WALLET_ESSENTIEL", "label", "Wallet Essentiel", "libelleOffre", "Wallet Essentiel"));
                list.add(Json.obj("code", "WALLET_PLUS", "label", "Wallet Plus", "libelleOffre", "Wallet Plus"));
            }
            return Json.obj("offreCommercialeList", list, "success", true);
        });

        srv.route("POST", "remoteEnrollment/authorizeSuscribe", PUBLIC | CSRF, r -> {
            JsonObject checked = checkEnrolment(st, r);
            if (checked.has("codeErreur") && !checked.get("codeErreur").isJsonNull()) return checked;
            return Json.merge(Json.ok(), Json.obj("username", Store.digits(Json.str(checked, "telephone")), "message",
                    "Votre demande peut être envoyée."));
        });

        // Subscribing creates the wallet: its login is the phone number and a temporary password
        // goes by SMS; the first sign-in then asks for a new password.
        srv.route("POST", "remoteEnrollment/subscribe", PUBLIC | CSRF, r -> {
            JsonObject checked = checkEnrolment(st, r);
            if (checked.has("codeErreur") && !checked.get("codeErreur").isJsonNull()) return checked;
            JsonObject customer = r.json.getAsJsonObject("remoteEnrollmentData").getAsJsonObject("customer");
            JsonObject account = r.json.getAsJsonObject("remoteEnrollmentData").has("account")
                    && r.json.getAsJsonObject("remoteEnrollmentData").get("account").isJsonObject()
                    ? r.json.getAsJsonObject("remoteEnrollmentData").getAsJsonObject("account") : new JsonObject();
            String phone = Json.str(checked, "telephone");
            Store.Customer c = newCustomer(st, phone, Json.str(customer, "firstNameUser"), Json.str(customer, "lastNameUser"),
                    Json.str(customer, "emailUser"), Json.str(customer, "numeroPieceIdentiteUser"), Json.str(account, "numeroCompte"));
            st.enrolments.add(Json.obj("login", c.login, "telephone", phone, "data", r.json));
            return Json.merge(Json.ok(), Json.obj("username", c.login, "message",
                    "Votre wallet est créé. Votre identifiant est " + c.login + ", votre mot de passe temporaire vous a été envoyé par SMS."));
        });

        // ------------------------------------------------------------ mass enrolment completion
        srv.route("POST", "remoteEnrollment/uploadFile/{telephone}", PUBLIC | CSRF, r -> {
            Store.Customer c = massEnrolled(st, r.var("telephone"));
            if (c == null) return Json.error("CLIENT_INTROUVABLE", "Client introuvable.");
            if (r.fileParts == 0) return Json.error("DOCUMENTS", "Veuillez joindre vos documents.");
            st.enrolments.add(Json.obj("login", c.login, "documents", r.fileParts, "descriptions", Json.el(r.parts.get("description"))));
            return Json.ok();
        });

        srv.route("POST", "remoteEnrollment/entretien/{telephone}", PUBLIC | CSRF, r -> {
            Store.Customer c = massEnrolled(st, r.var("telephone"));
            if (c == null) return Json.error("CLIENT_INTROUVABLE", "Client introuvable.");
            JsonObject answers = new JsonObject();
            for (java.util.Map.Entry<String, String> e : r.form.entrySet()) answers.addProperty(e.getKey(), e.getValue());
            st.enrolments.add(Json.obj("login", c.login, "entretien", answers));
            if (!c.status.endsWith("Done")) c.status = c.status + "Done";
            return Json.ok();
        });

        // ------------------------------------------------------------ mobile agency (agent)
        srv.route("POST", "mobileAgency/registration/save", AUTH | CSRF, r -> {
            JsonObject body = r.json == null ? new JsonObject() : r.json;
            JsonObject tiers = body.has("thirdPartyCustomer") && body.get("thirdPartyCustomer").isJsonObject()
                    ? body.getAsJsonObject("thirdPartyCustomer") : null;
            if (tiers == null || Json.str(tiers, "nom") == null || Json.str(tiers, "prenom") == null)
                return Json.error("CHAMPS_OBLIGATOIRES", "Le nom et le prénom du client sont obligatoires.");
            String phone = Json.str(tiers, "telephonegsm");
            if (Store.normPhone(phone).length() != 9) return Json.error("TELEPHONE_INVALIDE", "Le numéro de téléphone est invalide.");
            if (st.customerByPhone(phone) != null) return Json.error("DEJA_CLIENT", "Ce numéro est déjà associé à un wallet.");
            long id = st.nextId();
            tiers.addProperty("idAbonne", String.valueOf(id));
            tiers.addProperty("idTiers", st.nextId());
            String otp = st.sendSms(phone, "ouverture de compte");
            JsonObject reg = Json.obj("id", id, "requestIdentifier", st.reference("MA"), "pack", Json.str(body, "pack"),
                    "agence", Json.str(body, "agence"), "ville", Json.str(body, "ville"), "thirdPartyCustomer", tiers,
                    "otpSms", otp, "documents", new JsonArray(), "statut", "Enregistre", "agent", r.session.login);
            st.registrations.add(reg);
            return registrationJson(reg, "Demande enregistrée.");
        });

        srv.route("POST", "mobileAgency/registration/upload/{id}", AUTH | CSRF, r -> {
            JsonObject reg = registration(st, r.var("id"));
            if (reg == null) return Json.error("DEMANDE_INTROUVABLE", "Demande introuvable.");
            List<String> descriptions = r.parts.get("description");
            JsonArray out = new JsonArray();
            for (int i = 0; i < r.fileParts; i++) {
                JsonObject doc = Json.obj("id", st.nextId(), "description", descriptions != null && i < descriptions.size() ? descriptions.get(i) : null,
                        "registrationId", Json.str(reg, "id"));
                reg.getAsJsonArray("documents").add(doc);
                out.add(doc);
            }
            return out;
        });

        // Sends the client a fresh OTP for the signature of the opening.
        srv.route("POST", "mobileAgency/registration/notify", AUTH | CSRF, r -> {
            JsonObject tiers = r.json != null && r.json.has("thirdPartyCustomer") ? r.json.getAsJsonObject("thirdPartyCustomer") : null;
            JsonObject reg = tiers == null ? null : registration(st, Json.str(tiers, "idAbonne"));
            if (reg == null) return Json.error("DEMANDE_INTROUVABLE", "Demande introuvable.");
            JsonObject t = reg.getAsJsonObject("thirdPartyCustomer");
            reg.addProperty("otpSms", st.sendSms(Json.str(t, "telephonegsm"), "signature ouverture de compte"));
            return registrationJson(reg, "Un code a été envoyé au client par SMS.");
        });

        // The client's OTP confirms the opening: the wallet and its account are created, and a
        // temporary secret code is handed back for the password step (verifierMotsDePasse).
        srv.route("POST", "mobileAgency/registration/validate", AUTH | CSRF, r -> {
            JsonObject body = r.json == null ? new JsonObject() : r.json;
            JsonObject reg = registration(st, Json.str(body, "abonneId"));
            if (reg == null) return Json.obj("success", false, "codeSecret", null, "tokenEmail", null, "message", "Demande introuvable.");
            if (!"Enregistre".equals(Json.str(reg, "statut")))
                return Json.obj("success", false, "codeSecret", null, "tokenEmail", null, "message", "Demande déjà validée.");
            if (!String.valueOf(Json.str(body, "token")).equals(Json.str(reg, "otpSms")))
                return Json.obj("success", false, "codeSecret", null, "tokenEmail", null, "message", "Code de confirmation incorrect.");
            JsonObject t = reg.getAsJsonObject("thirdPartyCustomer");
            Store.Customer c = newCustomer(st, Json.str(t, "telephonegsm"), Json.str(t, "prenom"), Json.str(t, "nom"),
                    Json.str(t, "mailPrincipal"), Json.str(t, "numeroPieceIdentite"), null);
            reg.addProperty("statut", "Traite");
            reg.addProperty("login", c.login);
            return Json.obj("success", true, "codeSecret", c.password, "tokenEmail", c.tokenFirstAttempt, "message", null);
        });

        // A customer of the bank registers one of his accounts (number or RIB) with the e-mail the
        // bank holds for him; an activation e-mail is sent. Asking again while it is pending
        // answers the same request.
        srv.route("POST", "egyptClient/register/RegistrationController", PUBLIC | CSRF, r -> {
            Store.Account a = st.anyAccount(r.p("j_numCompte"));
            if (a == null) return Json.obj("success", false, "msgError", "Aucun compte ne correspond à ce numéro.");
            Store.Customer c = st.owner(a);
            String mail = r.p("emailsignup");
            if (mail == null || c.email == null || !c.email.equalsIgnoreCase(mail))
                return Json.obj("success", false, "msgError", "Cette adresse e-mail n'est pas celle du titulaire du compte.");
            JsonObject req = null;
            for (JsonObject e : st.enrolments) if (a.id.equals(Json.str(e, "compteRattache"))) req = e;
            if (req == null) {
                req = Json.obj("login", c.login, "compteRattache", a.id, "email", mail, "activation", st.token(), "statut", "EnAttenteActivation");
                st.enrolments.add(req);
                c.mails.add(Json.obj("to", mail, "objet", "Activation de votre compte " + a.identifiantInterne));
            }
            return Json.obj("success", true, "abonneID", c.userId, "activation", Json.str(req, "statut"),
                    "msgSuccess", "Votre demande est enregistrée : un e-mail d'activation a été envoyé à " + mail + ".",
                    "rattachementMsg", "Le compte " + a.identifiantInterne + " sera rattaché après activation.");
        });

        // The new client's own password, from the temporary secret code and its token.
        srv.route("POST", "contratAbonnement/verifierMotsDePasse", PUBLIC | CSRF, r -> {
            String token = r.p(null, "token", "tokenFirstAttempt");
            Store.Customer c = null;
            if (token != null) for (Store.Customer x : st.customers.values()) if (token.equals(x.tokenFirstAttempt)) c = x;
            if (c == null) return Json.obj("success", false, "msg", "Demande introuvable ou expirée.", "telephone", null);
            if (!String.valueOf(r.p("token_sms_temp")).equals(c.password))
                return Json.obj("success", false, "msg", "Le code secret est incorrect.", "telephone", c.phone);
            String bad = AuthApi.checkNewPassword(r.p("pass1"), r.p("pass2"));
            if (bad != null) return Json.obj("success", false, "msg", bad, "telephone", c.phone);
            c.password = r.p("pass1");
            c.status = "ACTIF";
            c.tokenFirstAttempt = null;
            return Json.obj("success", true, "msg", "Le mot de passe du client a été défini.", "telephone", c.phone);
        });
    }

    /** Validates a remote enrolment body; answers the refusal, or {telephone} when it is acceptable. */
    private static JsonObject checkEnrolment(Store st, Req r) {
        JsonObject body = r.json;
        JsonElement data = body == null ? null : body.get("remoteEnrollmentData");
        JsonObject customer = data != null && data.isJsonObject() && data.getAsJsonObject().get("customer") != null
                && data.getAsJsonObject().get("customer").isJsonObject() ? data.getAsJsonObject().getAsJsonObject("customer") : null;
        if (customer == null) return Json.error("DONNEES_MANQUANTES", "Les informations du client sont manquantes.");
        String phone = Json.str(body, "telephone");
        if (phone == null) phone = Json.str(customer, "telephoneUser");
        if (Store.normPhone(phone).length() != 9) return Json.error("TELEPHONE_INVALIDE", "Le numéro de téléphone est invalide.");
        if (st.customerByPhone(phone) != null) return Json.error("DEJA_CLIENT", "Ce numéro est déjà associé à un wallet.");
        if (Json.str(customer, "firstNameUser") == null || Json.str(customer, "lastNameUser") == null)
            return Json.error("CHAMPS_OBLIGATOIRES", "Le nom et le prénom sont obligatoires.");
        if (Json.str(customer, "numeroPieceIdentiteUser") == null)
            return Json.error("CHAMPS_OBLIGATOIRES", "Le numéro de la pièce d'identité est obligatoire.");
        JsonObject ok = new JsonObject();
        ok.addProperty("telephone", phone);
        return ok;
    }

    /** A new wallet waiting for its first connection; the temporary password goes by SMS. */
    private static Store.Customer newCustomer(Store st, String phone, String first, String last, String email, String idCard,
                                              String accountNumber) {
        Store.Customer c = new Store.Customer();
        c.login = Store.digits(phone);
        c.phone = phone;
        c.firstName = first == null ? "" : first;
        c.lastName = last == null ? "" : last;
        c.email = email;
        c.identityCardNumber = idCard;
        c.radical = String.format("%06d", st.nextId() % 1000000);
        c.userId = String.valueOf(st.nextId());
        c.status = "encoursActivation";
        c.tokenFirstAttempt = st.token();
        c.defaultWallet = "00";
        c.connections = 0;
        Store.Contract k = new Store.Contract();
        k.id = (int) st.nextId();
        k.identifiant = "CTR" + c.radical + "01";
        k.intitule = c.fullName();
        k.typeClient = "P";
        k.typeClientLib = "Particulier";
        k.agence = "AGENCE EN LIGNE";
        k.dateSouscription = Store.today();
        c.contracts.add(k);
        c.currentContract = k;
        Store.Account a = new Store.Account();
        String digits = Store.digits(accountNumber);
        a.id = String.valueOf(1767050000L + st.nextId());
        a.identifiantInterne = digits.length() >= 16 ? digits.substring(digits.length() - 18 < 0 ? 0 : digits.length() - 18)
                : String.format("0044712309%08d", st.nextId());
        a.cle = a.identifiantInterne.substring(a.identifiantInterne.length() - 2);
        a.radical = c.radical;
        a.intitule = "Compte Wallet";
        a.agence = k.agence;
        a.rib = "022780" + a.identifiantInterne.substring(0, Math.min(16, a.identifiantInterne.length())) + a.cle;
        a.owner = c.login;
        a.balance = BigDecimal.ZERO;
        k.accounts.add(a);
        c.accountOrder.add(a.id);
        c.signatureMethods.put("OW", "OTPSMS");
        c.signatureMethods.put("TP2P", "OTPSMS");
        c.signatureMethods.put("RGAB", "OTPSMS");
        c.password = st.sendSms(phone, "mot de passe temporaire de " + c.login);
        st.customers.put(c.login, c);
        return c;
    }

    /** The mass-enrolled customer named by the path: the encrypted phone (QR cipher) or the number itself. */
    private static Store.Customer massEnrolled(Store st, String telephone) {
        String plain = AuthApi.decrypt(telephone);
        Store.Customer c = st.customerByPhone(plain != null ? plain : telephone);
        return c != null && c.status.startsWith("massEnrolled") ? c : null;
    }

    private static JsonObject registration(Store st, String id) {
        // The app names a registration by its id (idAbonne) or by its client's idTiers (upload).
        for (JsonObject reg : st.registrations)
            if (String.valueOf(Json.str(reg, "id")).equals(id)
                    || String.valueOf(Json.str(reg.getAsJsonObject("thirdPartyCustomer"), "idTiers")).equals(id)) return reg;
        return null;
    }

    private static JsonObject registrationJson(JsonObject reg, String message) {
        return Json.obj("success", true, "message", message, "otpSms", Json.str(reg, "otpSms"),
                "requestIdentifier", Json.str(reg, "requestIdentifier"), "thirdPartyCustomer", reg.get("thirdPartyCustomer"),
                "pack", Json.str(reg, "pack"));
    }
}
