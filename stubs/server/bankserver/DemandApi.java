package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static bankserver.BankServer.AUTH;
import static bankserver.BankServer.CSRF;

/**
 * Demands and their signature: save (transfers, P2P, ATM withdrawal, beneficiary, cheque books,
 * bank cheques, card and wallet opposition), OTP by SMS, sign (which carries the operation out:
 * money moves, the beneficiary becomes valid, the wallet is blocked...), abandon, the tasks list,
 * histories, receipts; also favourite contacts, beneficiaries, card recharge, the nomenclatures and
 * complaints.
 */
final class DemandApi {

    private DemandApi() {
    }

    static final String[] GAB_AMOUNTS = {"100", "200", "300", "400", "500", "1000", "1500", "2000"};

    static void register(BankServer srv, Store st) {
        // ------------------------------------------------------------ fixed routes first
        srv.route("GET", "task/tachesSignatures", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            List<JsonObject> tasks = new ArrayList<>();
            for (Store.Demand d : st.demandsOf(c)) if ("EnCoursSignature".equals(d.statut)) tasks.add(taskJson(st, c, d));
            return Json.obj("myTasks", AccountApi.page(tasks, r, 10), "myTasksCount", tasks.size(), "success", true);
        });

        srv.route("GET", "task/recapDemande", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Demand d = st.demand(c, r.p("id"));
            if (r.p("taskId") != null && !r.p("taskId").equals(d.taskId)) throw Store.refusal("TACHE_INTROUVABLE", "Tâche introuvable.");
            return saveJson(st, c, d);
        });

        srv.route("GET", "virCompteCompteMultiDevise/listObject", AUTH, r -> history(st, r, "VCC", "VPC"));
        srv.route("GET", "virBeneficiaireMultiDevise/listObject", AUTH, r -> history(st, r, "VBF", "VPB"));

        srv.route("GET", "retraitGAB/config", AUTH, r -> {
            int[] amounts = new int[GAB_AMOUNTS.length];
            for (int i = 0; i < amounts.length; i++) amounts[i] = Integer.parseInt(GAB_AMOUNTS[i]);
            return Json.obj("amountMinLimit", 100, "amountRegex", "^[1-9][0-9]*00$", "amounts", amounts,
                    "telephoneRegex", "^(\\+212|0)[5-7][0-9]{8}$");
        });

        srv.route("GET", "retraitGAB/listObject", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            List<String> wanted = r.p("statutRecherche") == null ? null : Arrays.asList(r.p("statutRecherche").split(","));
            List<JsonObject> list = new ArrayList<>();
            for (Store.Demand d : st.demandsOf(c)) {
                if (!"RGAB".equals(d.operation) || "EnCoursSignature".equals(d.statut)) continue;
                if (wanted != null && !wanted.contains(d.statut)) continue;
                list.add(Json.obj("identifiantDemande", d.reference, "dateCreation", Store.DMY_HM.format(d.created),
                        "montant", Json.fmt(d.amount), "cost", Json.fmt(d.cost), "token", d.token, "title", d.purpose,
                        "statutCode", d.statut, "id", String.valueOf(d.id)));
            }
            return Json.obj("liste", AccountApi.page(list, r, 100), "success", true);
        });

        srv.route("GET", "retraitGAB/transactions/emitted/count", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            int n = 0;
            for (Store.Demand d : st.demandsOf(c))
                if ("RGAB".equals(d.operation) && ("Emis".equals(d.statut) || "Verifie".equals(d.statut))) n++;
            return Json.obj("emittedOperationsCount", n, "success", true);
        });

        srv.route("GET", "transfertP2P/config", AUTH, r -> Json.obj("amountRegex", "^[0-9]{1,5}([.,][0-9]{1,2})?$",
                "telephoneRegex", "^(\\+212|0)[5-7][0-9]{8}$", "provider", Json.obj("name", "Orange Money", "telephone", "0700000000")));

        srv.route("GET", "transfertP2P/getBeneficiaryName", AUTH, r -> {
            Store.Customer who = st.customerByPhone(r.p("telephone"));
            if (who == null || !"ACTIF".equals(who.status))
                return Json.merge(Json.error("WALLET_INTROUVABLE", "Aucun wallet n'est associé à ce numéro."), Json.obj("name", null));
            String name = who.merchant != null ? Json.str(who.merchant, "nomRaisonSociale") : who.fullName();
            return Json.merge(Json.ok(), Json.obj("name", name));
        });

        // Receipt of a signed demand (the app uses it for every kind of operation).
        srv.route("POST", "reporting/transfertP2P/{id}", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Demand d = st.demand(c, r.var("id"));
            return Pdf.response("Reçu de l'opération " + d.reference, receipt(st, c, d), "recu_" + d.reference + ".pdf");
        });

        // ------------------------------------------------------------ favourite contacts
        srv.route("GET", "benificiaire/mesBeneficiairesFavoris", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            List<JsonObject> list = new ArrayList<>();
            for (Store.Favorite f : c.favorites) list.add(st.favoriteJson(f));
            return Json.obj("beneficiaireList", AccountApi.page(list, r, 20), "total", list.size(), "success", true);
        });

        srv.route("POST", "benificiaire/ajoutBeneficiaireFavoris", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Favorite f = new Store.Favorite();
            JsonObject bad = fillFavorite(st, c, f, r);
            if (bad != null) return bad;
            f.id = st.nextId();
            c.favorites.add(f);
            return Json.merge(Json.ok(), Json.obj("id", String.valueOf(f.id)));
        });

        srv.route("POST", "benificiaire/modifBeneficiaireFavoris", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Favorite f = favorite(c, r.p("id"));
            if (f == null) return Json.error("FAVORI_INTROUVABLE", "Contact introuvable.");
            Store.Favorite copy = new Store.Favorite();
            copy.id = f.id;
            JsonObject bad = fillFavorite(st, c, copy, r);
            if (bad != null) return bad;
            f.nom = copy.nom;
            f.prenom = copy.prenom;
            f.numeroTel = copy.numeroTel;
            return Json.ok();
        });

        srv.route("POST", "benificiaire/deleteBeneficiaireFavoris", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Favorite f = favorite(c, r.p("id"));
            if (f == null) return Json.error("FAVORI_INTROUVABLE", "Contact introuvable.");
            c.favorites.remove(f);
            return Json.ok();
        });

        // ------------------------------------------------------------ beneficiaries
        srv.route("POST", "benificiaire/mesBeneficiairesList", AUTH | CSRF, r -> beneficiaries(st, r, false));
        srv.route("POST", "benificiaire/mesBeneficiairesListMAD", AUTH | CSRF, r -> beneficiaries(st, r, true));

        // ------------------------------------------------------------ nomenclatures
        srv.route("POST", "nomenclatureCodification/getPeriodicites", AUTH | CSRF, r -> {
            JsonArray list = new JsonArray();
            String[][] p = {{"M", "Mensuelle"}, {"T", "Trimestrielle"}, {"S", "Semestrielle"}, {"A", "Annuelle"}};
            for (String[] x : p) list.add(Json.obj("code", x[0], "libelle", x[1]));
            return Json.merge(Json.ok(), Json.obj("periodiciteList", list));
        });

        srv.route("POST", "nomenclatureCodification/getDevises", AUTH | CSRF, r -> {
            JsonArray list = new JsonArray();
            String[][] p = {{"504", "MAD"}, {"978", "EUR"}, {"840", "USD"}};
            for (String[] x : p) list.add(Json.obj("code", x[0], "libelle", x[1]));
            return Json.obj("devisesList", list, "success", true);
        });

        srv.route("GET", "nomenclatureCodification/getTypesChequier", AUTH, r -> {
            JsonArray list = new JsonArray();
            String[][] p = {{"25", "Chéquier de 25 chèques"}, {"50", "Chéquier de 50 chèques"}, {"100", "Chéquier de 100 chèques"}};
            for (String[] x : p) list.add(Json.obj("id", x[0], "code", x[0], "libelle", x[1], "visible", true));
            return Json.merge(Json.ok(), Json.obj("typesChequiersList", list));
        });

        srv.route("GET", "nomenclatureCodification/getMotifOpposition", AUTH, r -> {
            JsonArray list = new JsonArray();
            String[][] p = {{"PERTE", "Perte"}, {"VOL", "Vol"}, {"FRAUDE", "Utilisation frauduleuse"}};
            for (int i = 0; i < p.length; i++) list.add(Json.obj("id", i + 1, "code", p[i][0], "libelle", p[i][1], "visible", true));
            return Json.obj("motifOppositionList", list, "success", true);
        });

        srv.route("GET", "demandeOppositionWallet/motifs", AUTH, r -> {
            JsonArray list = new JsonArray();
            String[][] p = {{"PERTE", "Perte du téléphone"}, {"VOL", "Vol du téléphone"}, {"FRAUDE", "Utilisation frauduleuse"},
                    {"AUTRE", "Autre motif"}};
            for (String[] x : p) list.add(Json.obj("code", x[0], "libelle", x[1]));
            return Json.obj("motifs", list, "success", true);
        });

        srv.route("POST", "client/reclamation", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            if (r.p("objet") == null || r.p("message") == null)
                return Json.error("CHAMPS_OBLIGATOIRES", "L'objet et le message sont obligatoires.");
            String ref = st.reference("REC");
            c.reclamations.add(Json.obj("reference", ref, "objet", r.p("objet"), "message", r.p("message"), "date", Store.today(),
                    "statut", "Enregistre"));
            JsonObject o = Json.ok();
            o.addProperty("message", "Votre réclamation " + ref + " a bien été enregistrée.");
            return o;
        });

        // ------------------------------------------------------------ card recharge
        srv.route("POST", "demandeRecharge/save", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Account a = AccountApi.own(st, r, r.p("numeroCompte"));
            BigDecimal amount = positive(r.p("montantRecharge"));
            if (a.available().compareTo(amount) < 0) throw Store.refusal("SOLDE_INSUFFISANT", "Cher client, le solde de votre compte est insuffisant.");
            Store.Demand d = st.newDemand(c, "DRC", "demandeRecharge", r);
            d.amount = amount;
            d.debitAccount = a.id;
            d.purpose = r.p("Recharge carte", "motif");
            d.token = st.otp();
            JsonObject o = saveJson(st, c, d);
            o.addProperty("test", d.token);
            return o;
        });

        srv.route("POST", "demandeRecharge/showParams/{id}", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Demand d = st.demand(c, r.var("id"));
            Store.Account a = st.ownAccount(c, d.debitAccount);
            JsonObject ti = Json.obj("id", String.valueOf(d.id), "numeroCompte", a == null ? null : a.identifiantInterne,
                    "numeroCarte", Json.str(d.fields, "numeroCarte"), "dateEnvoiDemande", Store.DMY.format(d.created),
                    "montantFormatted", Json.fmt(d.amount) + " MAD", "motif", d.purpose, "statut", Store.statutLabel(d.statut),
                    "intituleClient", c.fullName(), "nomCompteDetaille", a == null ? null : a.intitule + " " + a.formattedNumber(),
                    "radical", c.radical, "typeRecharge", Json.str(d.fields, "typeRecharge"));
            return Json.obj("id", String.valueOf(d.id), "otpSMS", d.token, "transactionInstance", ti, "success", true);
        });

        srv.route("POST", "demandeRecharge/signer", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Demand d = st.demand(c, r.p("id"));
            if (!"EnCoursSignature".equals(d.statut)) return Json.error("DEJA_TRAITEE", "Cette demande a déjà été traitée.");
            execute(st, c, d);
            return saveJson(st, c, d);
        });

        // ------------------------------------------------------------ the generic demand cycle
        // A {controller} left empty by the app (Utils.getController of an unknown reference)
        // resolves at the root: /sendOtp, /signer, /abandonnerPhaseSignature.
        for (String prefix : new String[]{"{controller}/", ""}) {
            srv.route("POST", prefix + "save", AUTH | CSRF, r -> save(st, r, r.var("controller")));
            srv.route("POST", prefix + "sendOtp", AUTH | CSRF, r -> {
                Store.Customer c = st.customer(r.session);
                Store.Demand d = st.demand(c, r.p(null, "demandId", "id", "demandRef"));
                if (!"EnCoursSignature".equals(d.statut)) return Json.error("DEJA_TRAITEE", "Cette demande a déjà été traitée.");
                d.otp = st.sendSms(c.phone, d.reference);
                d.otpTries = 0;
                JsonObject o = Json.ok();
                o.addProperty("message", "Un code de confirmation a été envoyé par SMS au " + masked(c.phone) + ".");
                return o;
            });
            srv.route("POST", prefix + "signer", AUTH | CSRF, r -> sign(st, r));
            srv.route("POST", prefix + "abandonnerPhaseSignature", AUTH | CSRF, r -> {
                Store.Customer c = st.customer(r.session);
                Store.Demand d = st.demand(c, r.p("id"));
                if (!"EnCoursSignature".equals(d.statut)) return Json.error("DEJA_TRAITEE", "Cette demande a déjà été traitée.");
                d.statut = "Abandonne";
                d.otp = null;
                if ("OVB".equals(d.operation)) {
                    Store.Beneficiary b = beneficiary(c, d.creditAccount);
                    if (b != null) b.statut = "annuler_client";
                }
                JsonObject o = Json.ok();
                o.addProperty("message", "La demande " + d.reference + " a été abandonnée.");
                o.addProperty("statut", Store.statutLabel(d.statut));
                return o;
            });
        }
    }

    // ------------------------------------------------------------------ save

    private static Object save(Store st, Req r, String controller) {
        Store.Customer c = st.customer(r.session);
        if (controller == null) throw Store.refusal("SERVICE_INCONNU", "Service inconnu.");
        switch (controller) {
            case "transfertP2P":
                return saveP2P(st, c, r);
            case "retraitGAB":
                return saveGab(st, c, r);
            case "virCompteCompteMultiDevise":
            case "virPermanentCAC":
            case "virBeneficiaireMultiDevise":
            case "virPermanentMultiDevise":
                return saveTransfer(st, c, r, controller);
            case "demandeTransfertArgent":
                return saveMoneyTransfer(st, c, r);
            case "ordreValidationBeneficiaire":
                return saveBeneficiary(st, c, r);
            case "demandeChequier": {
                Store.Account a = AccountApi.own(st, r, r.p("numeroCompte"));
                int n = r.intParam("nombreChequiers", 1);
                if (n < 1 || n > 3) throw Store.refusal("NOMBRE_INVALIDE", "Vous pouvez commander de 1 à 3 chéquiers.");
                Store.Demand d = st.newDemand(c, "DCH", controller, r);
                d.debitAccount = a.id;
                d.purpose = n + " chéquier(s) " + r.p("", "typeChequier");
                return saveJson(st, c, d);
            }
            case "demandeChequeBanque": {
                Store.Account a = AccountApi.own(st, r, r.p(null, "compteDebiterId", "numeroCompte"));
                BigDecimal amount = positive(r.p("montant"));
                if (r.p("beneficiaire") == null) throw Store.refusal("BENEFICIAIRE", "Le bénéficiaire est obligatoire.");
                if (a.available().compareTo(amount) < 0) throw Store.refusal("SOLDE_INSUFFISANT", "Cher client, le solde de votre compte est insuffisant.");
                Store.Demand d = st.newDemand(c, "DCB", controller, r);
                d.debitAccount = a.id;
                d.amount = amount;
                d.beneficiaryName = r.p("beneficiaire");
                d.purpose = r.p("Chèque de banque", "motif");
                return saveJson(st, c, d);
            }
            case "demandeOppositionSurCarte": {
                Store.Card card = st.card(c, r.p("numeroCarte"));
                if (card == null) throw Store.refusal("CARTE_INTROUVABLE", "Carte introuvable.");
                if (!"Active".equals(card.status)) throw Store.refusal("CARTE_OPPOSEE", "Cette carte est déjà en opposition.");
                Store.Demand d = st.newDemand(c, "DOC", controller, r);
                d.debitAccount = card.numeroCompte;
                d.purpose = r.p("Opposition", "motifOpposition");
                d.executionDate = Store.parseDate(r.p("dateVolOuPerte"));
                return saveJson(st, c, d);
            }
            case "demandeOppositionWallet": {
                if (r.p("motif") == null) throw Store.refusal("MOTIF", "Veuillez choisir le motif de l'opposition.");
                Store.Demand d = st.newDemand(c, "OW", controller, r);
                d.purpose = r.p("motif");
                d.executionDate = Store.parseDate(r.p(Store.today(), "dateOpposition"));
                d.beneficiaryPhone = c.phone;
                return saveJson(st, c, d);
            }
            default:
                throw Store.refusal("SERVICE_INCONNU", "Service inconnu: " + controller);
        }
    }

    private static Object saveP2P(Store st, Store.Customer c, Req r) {
        Store.Account a = AccountApi.own(st, r, r.p("numeroCompte"));
        BigDecimal amount = positive(r.p("montant"));
        String phone = r.p("telephone");
        if (Store.normPhone(phone).length() != 9) throw Store.refusal("TELEPHONE_INVALIDE", "Le numéro de téléphone est invalide.");
        if (Store.normPhone(phone).equals(Store.normPhone(c.phone)))
            throw Store.refusal("TELEPHONE_INVALIDE", "Vous ne pouvez pas vous envoyer de l'argent à vous-même.");
        if (a.available().compareTo(amount) < 0)
            throw Store.refusal("SOLDE_INSUFFISANT", "Cher client, le solde de votre compte est insuffisant pour cette opération.");
        boolean payment = "PAYMENT".equals(r.p("operationType"));
        Store.Customer to = st.customerByPhone(phone);
        if (payment && (to == null || to.merchant == null))
            throw Store.refusal("COMMERCANT_INTROUVABLE", "Aucun commerçant n'est associé à ce code.");
        Store.Demand d = st.newDemand(c, payment ? "PP2P" : "TP2P", "transfertP2P", r);
        d.amount = amount;
        d.debitAccount = a.id;
        d.beneficiaryPhone = phone;
        d.beneficiaryName = to != null ? (to.merchant != null ? Json.str(to.merchant, "nomRaisonSociale") : to.fullName())
                : r.p(phone, "intituleBeneficiaire");
        d.purpose = r.p(payment ? "Paiement commerçant" : "Transfert", "motif");
        d.executionDate = new Date();
        return saveJson(st, c, d);
    }

    private static Object saveGab(Store st, Store.Customer c, Req r) {
        Store.Account a = AccountApi.own(st, r, r.p("numeroCompte"));
        BigDecimal amount = positive(r.p("montant"));
        if (amount.compareTo(new BigDecimal("100")) < 0 || amount.remainder(new BigDecimal("100")).signum() != 0
                || amount.compareTo(new BigDecimal("2000")) > 0)
            throw Store.refusal("MONTANT_INVALIDE", "Le montant doit être un multiple de 100 DH, de 100 à 2000 DH.");
        if (a.available().compareTo(amount) < 0)
            throw Store.refusal("SOLDE_INSUFFISANT", "Cher client, le solde de votre compte est insuffisant pour ce retrait.");
        Store.Demand d = st.newDemand(c, "RGAB", "retraitGAB", r);
        d.amount = amount;
        d.debitAccount = a.id;
        d.beneficiaryPhone = r.p(c.phone, "telephone");
        d.beneficiaryName = c.fullName();
        d.purpose = r.p("Retrait sans carte", "motif");
        d.executionDate = new Date();
        return saveJson(st, c, d);
    }

    private static Object saveTransfer(Store st, Store.Customer c, Req r, String controller) {
        boolean own = controller.equals("virCompteCompteMultiDevise") || controller.equals("virPermanentCAC");
        boolean permanent = controller.startsWith("virPermanent");
        Store.Account from = AccountApi.own(st, r, r.p("numeroCompte"));
        BigDecimal amount = positive(r.p("montant"));
        String to = r.p("numeroCompteCrediter");
        Store.Account held = st.anyAccount(to);
        String toName;
        if (own) {
            Store.Account target = st.ownAccount(c, to);
            if (target == null) throw Store.refusal("COMPTE_INTROUVABLE", "Compte à créditer introuvable.");
            if (target == from) throw Store.refusal("MEME_COMPTE", "Le compte à débiter et le compte à créditer doivent être différents.");
            to = target.id;
            toName = target.intitule;
        } else if ("false".equals(r.p("isExternal")) && held != null) {
            // the in-house QR transfer: any account that the bank holds, no beneficiary needed
            to = held.id;
            toName = st.owner(held).fullName();
        } else {
            Store.Beneficiary b = null;
            for (Store.Beneficiary x : c.beneficiaries)
                if (!x.mad && Store.noLeadingZeros(x.numeroCompte).equals(Store.noLeadingZeros(to))) b = x;
            if (b == null && held != null)
                for (Store.Beneficiary x : c.beneficiaries) if (!x.mad && Store.names(held, x.numeroCompte)) b = x;
            if (b == null) throw Store.refusal("BENEFICIAIRE_INTROUVABLE", "Bénéficiaire introuvable.");
            if (!"Traite".equals(b.statut) && !"Signe".equals(b.statut))
                throw Store.refusal("BENEFICIAIRE_NON_VALIDE", "Ce bénéficiaire n'est pas encore validé.");
            to = b.numeroCompte;
            toName = b.intitule;
        }
        if (permanent && r.p("periodicite") == null)
            throw Store.refusal("PERIODICITE", "Veuillez choisir la périodicité du virement permanent.");
        if (!permanent && from.available().compareTo(amount) < 0)
            throw Store.refusal("SOLDE_INSUFFISANT", "Cher client, le solde de votre compte est insuffisant pour ce virement.");
        String prefix = own ? (permanent ? "VPC" : "VCC") : (permanent ? "VPB" : "VBF");
        Store.Demand d = st.newDemand(c, prefix, controller, r);
        d.amount = amount;
        d.debitAccount = from.id;
        d.creditAccount = to;
        d.beneficiaryName = toName;
        d.purpose = r.p("Virement", "motif");
        d.executionDate = Store.parseDate(r.p(null, permanent ? "dateDebut" : "beanDateExecution", "beanDateExecution"));
        if (d.executionDate == null) d.executionDate = new Date();
        return saveJson(st, c, d);
    }

    private static Object saveMoneyTransfer(Store st, Store.Customer c, Req r) {
        Store.Account from = AccountApi.own(st, r, r.p("numeroCompte"));
        BigDecimal amount = positive(r.p("montant"));
        if (from.available().compareTo(amount) < 0)
            throw Store.refusal("SOLDE_INSUFFISANT", "Cher client, le solde de votre compte est insuffisant.");
        Store.Demand d = st.newDemand(c, "DTA", "demandeTransfertArgent", r);
        d.amount = amount;
        d.debitAccount = from.id;
        d.beneficiaryName = r.p("intituleCompteCrediter");
        d.beneficiaryPhone = r.p("gsm");
        d.purpose = r.p("Mise à disposition", "motif");
        d.executionDate = new Date();
        return saveJson(st, c, d);
    }

    private static Object saveBeneficiary(Store st, Store.Customer c, Req r) {
        String number = Store.digits(r.p("numeroCompte"));
        String name = r.p("intitule");
        if (name == null) throw Store.refusal("INTITULE", "L'intitulé du bénéficiaire est obligatoire.");
        if (number.length() < 16 || number.length() > 24) throw Store.refusal("RIB_INVALIDE", "Le RIB saisi est invalide.");
        for (Store.Account a : c.accounts())
            if (Store.names(a, number)) throw Store.refusal("RIB_INVALIDE", "Ce compte est l'un de vos comptes.");
        for (Store.Beneficiary b : c.beneficiaries)
            if (!b.mad && Store.noLeadingZeros(b.numeroCompte).equals(Store.noLeadingZeros(number))
                    && !"annuler_client".equals(b.statut) && !"rejete".equals(b.statut))
                throw Store.refusal("DEJA_EXISTANT", "Ce bénéficiaire existe déjà.");
        Store.Beneficiary b = new Store.Beneficiary();
        b.id = st.nextId();
        b.intitule = name;
        b.nom = name;
        b.prenom = "";
        b.numeroCompte = number;
        b.devise = r.p("MAD", "deviseCompte");
        b.genre = r.p("M", "genre");
        b.nature = r.p(b.nature, "nature");
        Store.Account internal = st.anyAccount(number);
        b.type = internal != null ? "Interne" : "Externe";
        b.codeBanque = number.substring(0, 3);
        b.statut = "EnCoursSignature";
        c.beneficiaries.add(b);
        Store.Demand d = st.newDemand(c, "OVB", "ordreValidationBeneficiaire", r);
        d.creditAccount = String.valueOf(b.id);
        d.beneficiaryName = name;
        d.purpose = "Ajout du bénéficiaire " + name;
        return saveJson(st, c, d);
    }

    // ------------------------------------------------------------------ sign

    private static Object sign(Store st, Req r) {
        Store.Customer c = st.customer(r.session);
        Store.Demand d = st.demand(c, r.p("id"));
        // A demand is signed on the controller that saved it (the root /signer of a task aside).
        String controller = r.var("controller");
        if (controller != null && !controller.isEmpty() && !controller.equals(d.controller))
            return Json.error("DEMANDE_INTROUVABLE", "Demande introuvable.");
        if (!"EnCoursSignature".equals(d.statut)) return Json.error("DEJA_TRAITEE", "Cette demande a déjà été traitée.");
        String taskId = r.p("taskId");
        if (taskId != null && !taskId.equals(d.taskId)) return Json.error("TACHE_INTROUVABLE", "Tâche introuvable.");
        String code = r.p("jpassword");
        boolean good = code != null && (code.equals(d.otp) || code.equals(c.password));
        if (!good) {
            d.otpTries++;
            if (d.otpTries >= 3) {
                d.statut = "Rejete";
                d.otp = null;
                return Json.error("OTP_BLOQUE", "Cher client, vous avez atteint le nombre maximal de tentatives. La demande est rejetée.");
            }
            return Json.error("OTP_INCORRECT", "Cher client, le code saisi est incorrect. Il vous reste " + (3 - d.otpTries) + " essai(s).");
        }
        d.otp = null;
        execute(st, c, d);
        if ("DPF".equals(d.operation) || "DRT".equals(d.operation)) return BillApi.signJson(st, c, d);
        JsonObject o = Json.ok();
        o.addProperty("statutCode", d.statut);
        o.addProperty("statut", Store.statutLabel(d.statut));
        o.addProperty("token", d.token);
        o.addProperty("code", d.token);
        o.addProperty("referenceDemande", d.reference);
        o.addProperty("id", String.valueOf(d.id));
        o.addProperty("message", "Opération " + d.reference + " : " + Store.statutLabel(d.statut));
        return o;
    }

    /** Carries a signed demand out. A refusal (balance now short) leaves it waiting for signature. */
    static void execute(Store st, Store.Customer c, Store.Demand d) {
        Store.Account from = d.debitAccount == null ? null : st.ownAccount(c, d.debitAccount);
        switch (d.operation) {
            case "TP2P":
            case "PP2P": {
                Store.Customer to = st.customerByPhone(d.beneficiaryPhone);
                String label = ("PP2P".equals(d.operation) ? "PAIEMENT COMMERCANT " : "TRANSFERT EMIS ") + d.beneficiaryName.toUpperCase();
                st.debit(from, d.amount, label);
                if (to != null && !to.accounts().isEmpty())
                    st.credit(to.accounts().get(0), d.amount, ("PP2P".equals(d.operation) ? "ENCAISSEMENT QR " : "TRANSFERT RECU ")
                            + c.fullName().toUpperCase());
                d.statut = "Traite";
                break;
            }
            case "RGAB":
                st.debit(from, d.amount, "RETRAIT SANS CARTE " + d.reference);
                d.token = st.otp();
                st.notifySms(c.phone, "retrait GAB " + d.reference + " de " + Json.fmt(d.amount) + " DH, code de retrait " + d.token);
                d.statut = "Emis";
                break;
            case "VCC":
            case "VPC":
            case "VBF":
            case "VPB": {
                if (d.executionDate != null && Store.YMD.format(d.executionDate).compareTo(Store.YMD.format(new Date())) > 0) {
                    d.statut = "Signe"; // deferred: carried out on its execution date
                    break;
                }
                Store.Account to = "VCC".equals(d.operation) || "VPC".equals(d.operation) ? st.ownAccount(c, d.creditAccount)
                        : st.anyAccount(d.creditAccount);
                st.debit(from, d.amount, "VIREMENT EMIS " + d.beneficiaryName.toUpperCase());
                if (to != null) st.credit(to, d.amount, "VIREMENT RECU " + c.fullName().toUpperCase());
                d.statut = "Traite";
                break;
            }
            case "DTA":
            case "DCB":
                st.debit(from, d.amount, ("DCB".equals(d.operation) ? "CHEQUE DE BANQUE " : "MISE A DISPOSITION ") + d.beneficiaryName.toUpperCase());
                d.statut = "Traite";
                break;
            case "DRC": {
                st.debit(from, d.amount, "RECHARGE CARTE " + Json.str(d.fields, "numeroCarte"));
                Store.Card card = st.card(c, Json.str(d.fields, "numeroCarte"));
                if (card != null) card.prepaidBalance = card.prepaidBalance.add(d.amount);
                d.statut = "Traite";
                break;
            }
            case "OVB": {
                Store.Beneficiary b = beneficiary(c, d.creditAccount);
                if (b != null) b.statut = "Signe";
                d.statut = "Traite";
                break;
            }
            case "DOC": {
                Store.Card card = st.card(c, Json.str(d.fields, "numeroCarte"));
                if (card != null) card.status = "Opposee";
                d.statut = "Traite";
                break;
            }
            case "OW":
                c.status = "OPPOSE";
                st.sessions.values().removeIf(s -> s.login.equals(c.login));
                d.statut = "Traite";
                break;
            case "DPF":
            case "DRT":
                BillApi.pay(st, c, d, from);
                d.statut = "Traite";
                break;
            default: // cheque book and the like: accepted and passed to the branch
                d.statut = "Traite";
        }
        d.version++;
    }

    // ------------------------------------------------------------------ JSON

    /** The BaseSaveResponse / TransferSaveResponse shape of a demand. */
    static JsonObject saveJson(Store st, Store.Customer c, Store.Demand d) {
        Store.Account from = d.debitAccount == null ? null : st.ownAccount(c, d.debitAccount);
        JsonObject o = Json.ok();
        o.addProperty("referenceDemande", d.reference);
        o.addProperty("id", String.valueOf(d.id));
        o.addProperty("taskId", d.taskId);
        o.addProperty("version", String.valueOf(d.version));
        o.add("url", null);
        o.addProperty("statut", Store.statutLabel(d.statut));
        o.addProperty("statutCode", d.statut);
        o.addProperty("amount", Json.fmt(d.amount));
        o.addProperty("from", c.fullName());
        o.addProperty("from_num_compte", from == null ? null : from.identifiantInterne);
        o.addProperty("to", d.beneficiaryName);
        o.addProperty("to_num_compte", d.creditAccount != null ? d.creditAccount : d.beneficiaryPhone);
        o.addProperty("purpose", d.purpose);
        o.addProperty("execDate", d.executionDate == null ? null : Store.DASH.format(d.executionDate));
        o.addProperty("startDate", Json.str(d.fields, "dateDebut"));
        o.addProperty("endDate", Json.str(d.fields, "dateFin"));
        o.addProperty("periodicity", Json.str(d.fields, "periodicite"));
        o.addProperty("isExternal", d.creditAccount != null && st.anyAccount(d.creditAccount) == null);
        return o;
    }

    static JsonObject taskJson(Store st, Store.Customer c, Store.Demand d) {
        Store.Account from = d.debitAccount == null ? null : st.ownAccount(c, d.debitAccount);
        String operation = "DRT".equals(d.operation) ? "RM" : d.operation;
        JsonObject dto = Json.obj("amount", Json.fmt(d.amount), "beneficiaryName", d.beneficiaryName,
                "beneficiaryTelephone", d.beneficiaryPhone, "executionDate", d.executionDate == null ? null : Store.DASH.format(d.executionDate),
                "operation", operation, "purpose", d.purpose, "radical", c.radical, "reference", d.reference,
                "userAccount", from == null ? null : from.identifiantInterne, "userName", c.fullName(), "userTelephone", c.phone);
        return Json.obj("controller", d.controller, "createTime", Store.DMY_HM.format(d.created), "demandeId", String.valueOf(d.id),
                "dto", dto, "description", d.purpose, "taskId", d.taskId, "uri", d.controller + "/signer",
                "version", String.valueOf(d.version), "success", true);
    }

    private static Object history(Store st, Req r, String... operations) {
        Store.Customer c = st.customer(r.session);
        // The app's history filters (HistoricPresenter) name groups of statuses.
        String statuts = r.p("statutRecherche");
        if ("encoursMobile".equals(statuts)) statuts = "EnCoursSignature,Signe,Emis";
        else if ("traiteMobile".equals(statuts)) statuts = "Traite";
        else if ("rejeteMobile".equals(statuts)) statuts = "Rejete,Abandonne,annuler_client";
        List<String> wanted = statuts == null ? null : Arrays.asList(statuts.split(","));
        List<JsonObject> list = new ArrayList<>();
        for (Store.Demand d : st.demandsOf(c)) {
            if (!Arrays.asList(operations).contains(d.operation)) continue;
            if (wanted != null && !wanted.contains(d.statut)) continue;
            Store.Account from = st.ownAccount(c, d.debitAccount);
            Store.Account to = st.anyAccount(d.creditAccount);
            list.add(Json.obj("id", String.valueOf(d.id), "identifiantDemande", d.reference, "version", String.valueOf(d.version),
                    "montant", Json.plain(d.amount), "montantFormatted", Json.fmt(d.amount), "deviseOperation", "504",
                    "deviseOperationLibelle", "MAD", "dateCreation", Store.DASH.format(d.created),
                    "beanDateExecution", d.executionDate == null ? null : Store.DASH.format(d.executionDate),
                    "statut", Store.statutLabel(d.statut), "statutCode", d.statut, "motif", d.purpose, "radical", c.radical,
                    "numeroCompte", from == null ? null : from.identifiantInterne, "intituleCompte", from == null ? null : from.intitule,
                    "nomCompteDetaille", from == null ? null : from.intitule + " " + from.formattedNumber(),
                    "numeroCompteCrediter", d.creditAccount, "intituleCompteCrediter", d.beneficiaryName,
                    "nomCompteCrediterDetaille", d.beneficiaryName + (to == null ? "" : " " + to.formattedNumber()),
                    "periodicite", Json.str(d.fields, "periodicite"), "dateDebut", Json.str(d.fields, "dateDebut"),
                    "dateFin", Json.str(d.fields, "dateFin"), "intituleClient", c.fullName(), "codeBanqueAssocie", Store.BANK_CODE));
        }
        return Json.merge(Json.ok(), Json.obj("liste", AccountApi.page(list, r, 10)));
    }

    private static List<String> receipt(Store st, Store.Customer c, Store.Demand d) {
        Store.Account from = d.debitAccount == null ? null : st.ownAccount(c, d.debitAccount);
        List<String> lines = new ArrayList<>();
        lines.add("Référence : " + d.reference);
        lines.add("Date : " + Store.DMY_HM.format(d.created));
        lines.add("Statut : " + Store.statutLabel(d.statut));
        lines.add("Donneur d'ordre : " + c.fullName());
        if (from != null) lines.add("Compte débité : " + from.intitule + " " + from.formattedNumber());
        if (d.beneficiaryName != null) lines.add("Bénéficiaire : " + d.beneficiaryName);
        if (d.beneficiaryPhone != null) lines.add("Téléphone : " + d.beneficiaryPhone);
        if (d.amount.signum() > 0) lines.add("Montant : " + Json.fmt(d.amount) + " MAD");
        if (d.purpose != null) lines.add("Motif : " + d.purpose);
        return lines;
    }

    // ------------------------------------------------------------------ helpers

    static BigDecimal positive(String text) {
        BigDecimal amount = Json.amount(text);
        if (amount == null || amount.signum() <= 0) throw Store.refusal("MONTANT_INVALIDE", "Le montant saisi est invalide.");
        return amount;
    }

    static String masked(String phone) {
        String p = phone == null ? "" : phone;
        return p.length() <= 4 ? p : p.substring(0, 2) + "******" + p.substring(p.length() - 2);
    }

    private static Store.Favorite favorite(Store.Customer c, String id) {
        for (Store.Favorite f : c.favorites) if (String.valueOf(f.id).equals(id)) return f;
        return null;
    }

    private static Store.Beneficiary beneficiary(Store.Customer c, String id) {
        for (Store.Beneficiary b : c.beneficiaries) if (String.valueOf(b.id).equals(id)) return b;
        return null;
    }

    /** Fills f from the request; returns the refusal to answer, or null when the contact is valid. */
    private static JsonObject fillFavorite(Store st, Store.Customer c, Store.Favorite f, Req r) {
        String phone = r.p("numeroTel");
        String nom = r.p("nom"), prenom = r.p("", "prenom");
        if (nom == null && r.p("fullName") != null) {
            String[] parts = r.p("fullName").split(" ", 2);
            prenom = parts.length > 1 ? parts[0] : "";
            nom = parts[parts.length - 1];
        }
        if (nom == null) return Json.error("NOM_OBLIGATOIRE", "Le nom du contact est obligatoire.");
        if (Store.normPhone(phone).length() != 9) return Json.error("TELEPHONE_INVALIDE", "Le numéro de téléphone est invalide.");
        for (Store.Favorite x : c.favorites)
            if (x.id != f.id && Store.normPhone(x.numeroTel).equals(Store.normPhone(phone)))
                return Json.error("DEJA_EXISTANT", "Ce contact fait déjà partie de vos favoris.");
        f.nom = nom;
        f.prenom = prenom;
        f.numeroTel = phone;
        if (r.p("codeBanqueAssocie") != null) f.codeBanqueAssocie = r.p("codeBanqueAssocie");
        return null;
    }

    private static Object beneficiaries(Store st, Req r, boolean mad) {
        Store.Customer c = st.customer(r.session);
        JsonArray list = new JsonArray();
        for (Store.Beneficiary b : c.beneficiaries) if (b.mad == mad) list.add(st.beneficiaryJson(b));
        return Json.merge(Json.ok(), Json.obj("beneficiaireList", list, "total", list.size()));
    }
}
