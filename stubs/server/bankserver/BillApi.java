package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static bankserver.BankServer.AUTH;
import static bankserver.BankServer.CSRF;

/**
 * Bill payment ("paiementFacture", type F) and phone top-up ("rechargeTelecom", type T): billers
 * and their categories, the form of a bill, the unpaid bills of a reference, the payment demand
 * (signed through DemandApi's generic signer), favourites, history, receipts.
 */
final class BillApi {

    private BillApi() {
    }

    static void register(BankServer srv, Store st) {
        srv.route("GET", "nomenclatureCodification/getCategorieCreanciers", AUTH, r -> {
            JsonArray list = new JsonArray();
            String[][] cats = {{"EAU_ELEC", "Eau et électricité"}, {"TELECOM", "Télécom et internet"}, {"IMPOTS", "Impôts et taxes"},
                    {"RECHARGE", "Recharges téléphoniques"}};
            for (String[] c : cats) list.add(Json.obj("code", c[0], "label", c[1]));
            return Json.obj("success", true, "categories", list);
        });

        srv.route("GET", "{controller}/api/listCreanciers", AUTH, r -> {
            String type = type(r.var("controller"));
            JsonArray list = new JsonArray();
            for (JsonObject b : st.billers.values()) if (type.equals(Json.str(b, "typeCreancier"))) list.add(b.deepCopy());
            return list;
        });

        srv.route("GET", "{controller}/api/getForm", AUTH, r -> {
            JsonObject biller = biller(st, r.var("controller"), r.p("codeCreancier"));
            JsonObject creance = creance(biller, r.p("codeCreance"));
            JsonObject o = Json.ok();
            o.add("champs", creance.get("champs").deepCopy());
            o.addProperty("creancier", Json.str(biller, "nom"));
            o.addProperty("creance", Json.str(creance, "nom"));
            o.addProperty("logoPath", Json.str(creance, "logoPath"));
            return o;
        });

        // The unpaid bills of what the customer typed in the form (a FavModelRQ as JSON).
        srv.route("POST", "{controller}/api/create", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            JsonObject body = r.json == null ? new JsonObject() : r.json;
            JsonObject detail = detail(st, r.var("controller"), body);
            if (detail.get("success").getAsBoolean() && body.has("checkedFavoris") && body.get("checkedFavoris").getAsBoolean())
                addFavorite(st, c, r.var("controller"), body);
            return detail;
        });

        srv.route("GET", "{controller}/api/listFavoris", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            String type = type(r.var("controller"));
            JsonArray list = new JsonArray();
            for (JsonObject f : c.billFavorites) if (type.equals(Json.str(f, "type"))) list.add(f);
            return list;
        });

        srv.route("GET", "{controller}/api/payerFavoris", AUTH, r -> {
            JsonObject f = billFavorite(st.customer(r.session), r.p("id"));
            if (f == null) return Json.error("FAVORI_INTROUVABLE", "Favori introuvable.");
            return detail(st, r.var("controller"), f);
        });

        srv.route("GET", "{controller}/api/deleteFavoris", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            JsonObject f = billFavorite(c, r.p("id"));
            if (f == null) return Json.error("FAVORI_INTROUVABLE", "Favori introuvable.");
            c.billFavorites.remove(f);
            return Json.ok();
        });

        // The payment demand: the bills chosen (a SaveBillRQ as JSON) and the account to debit.
        srv.route("POST", "{controller}/api/save", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            JsonObject body = r.json == null ? new JsonObject() : r.json;
            String controller = r.var("controller");
            Store.Account a = st.ownAccount(c, Json.str(body, "numeroCompte"));
            if (a == null) a = st.ownAccount(c, Json.str(body, "rib"));
            if (a == null) return Json.error("COMPTE_INTROUVABLE", "Veuillez sélectionner le compte à débiter.");
            String creancier = Json.str(body, "codeCreancier"), creanceCode = Json.str(body, "codeCreance");
            String ref = Json.str(body, "referencePartenaire");
            JsonArray chosen = chosenBills(body);
            if (chosen.size() == 0) return Json.error("AUCUNE_FACTURE", "Veuillez sélectionner au moins une facture.");
            List<JsonObject> known = "T".equals(type(controller)) ? null : st.unpaid.get(Seed.unpaidKey(creancier, creanceCode, ref));
            BigDecimal total = BigDecimal.ZERO;
            JsonArray articles = new JsonArray();
            for (JsonElement e : chosen) {
                JsonObject bill = e.getAsJsonObject();
                if (known != null) {
                    JsonObject match = null;
                    for (JsonObject k : known) if (Json.str(k, "idArticle").equals(Json.str(bill, "idArticle"))) match = k;
                    if (match == null) return Json.error("FACTURE_INTROUVABLE", "Facture déjà payée ou introuvable.");
                    bill = match;
                }
                BigDecimal price = Json.amount(Json.str(bill, "prixTTC"));
                if (price == null || price.signum() <= 0) return Json.error("MONTANT_INVALIDE", "Montant de facture invalide.");
                total = total.add(price);
                articles.add(bill);
            }
            if (a.available().compareTo(total) < 0)
                return Json.error("SOLDE_INSUFFISANT", "Cher client, le solde de votre compte est insuffisant pour ce paiement.");
            Store.Demand d = st.newDemand(c, "T".equals(type(controller)) ? "DRT" : "DPF", controller, r);
            d.amount = total;
            d.debitAccount = a.id;
            d.beneficiaryName = Json.str(body, "libelleCreancier");
            d.beneficiaryPhone = "T".equals(type(controller)) ? ref : null;
            d.purpose = Json.str(body, "libelleCreance");
            d.result.add("impayes", articles);
            d.result.addProperty("referencePartenaire", ref);
            d.result.addProperty("codeCreancier", creancier);
            d.result.addProperty("codeCreance", creanceCode);
            d.result.addProperty("logoPath", Json.str(body, "logoPath"));
            d.result.add("paramsGlobal", paramsGlobal(body));
            JsonObject o = DemandApi.saveJson(st, c, d);
            o.add("transactionInstance", transactionInstance(st, c, d));
            return o;
        });

        srv.route("GET", "{controller}/listObject", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            String type = type(r.var("controller"));
            List<JsonObject> list = new ArrayList<>();
            for (Store.Demand d : st.demandsOf(c)) {
                if (!d.operation.equals("T".equals(type) ? "DRT" : "DPF") || "EnCoursSignature".equals(d.statut)) continue;
                list.add(Json.obj("id", String.valueOf(d.id), "type", type, "identifiantDemande", d.reference,
                        "montantTotalTTC", d.amount.doubleValue(), "dateEnvoiDemande", Store.DMY_HM.format(d.created),
                        "libelleCreancier", d.beneficiaryName, "libelleCreance", d.purpose, "pathLogo", Json.str(d.result, "logoPath"),
                        "statut", Store.statutLabel(d.statut), "statutCode", d.statut, "numeroCompte", accountNumber(st, c, d),
                        "referencePartenaire", Json.str(d.result, "referencePartenaire")));
            }
            return Json.merge(Json.ok(), Json.obj("liste", AccountApi.page(list, r, 1000), "total", list.size()));
        });

        // Recap of a bill-payment task before signing it from the tasks list.
        srv.route("POST", "paiementFacture/showParams/{id}", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Demand d = st.demand(c, r.var("id"));
            JsonObject o = Json.ok();
            o.addProperty("id", String.valueOf(d.id));
            o.addProperty("taskId", d.taskId);
            o.addProperty("version", String.valueOf(d.version));
            o.addProperty("impayes", d.result.has("impayes") ? d.result.get("impayes").toString() : "[]");
            o.add("transactionInstance", transactionInstance(st, c, d));
            o.add("detailsCreance", Json.obj("paramsGlobal", d.result.has("paramsGlobal") ? d.result.get("paramsGlobal") : new JsonArray()));
            return o;
        });

        srv.route("GET", "reporting/imprimerRecu", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Demand d = st.demand(c, r.p("id"));
            List<String> lines = new ArrayList<>();
            lines.add("Référence : " + d.reference);
            lines.add("Date : " + Store.DMY_HM.format(d.created));
            lines.add("Créancier : " + d.beneficiaryName + " - " + d.purpose);
            lines.add("Référence client : " + Json.str(d.result, "referencePartenaire"));
            lines.add("Compte débité : " + accountNumber(st, c, d));
            if (d.result.has("impayes"))
                for (JsonElement e : d.result.getAsJsonArray("impayes"))
                    lines.add("  " + Json.str(e.getAsJsonObject(), "description") + " : " + Json.str(e.getAsJsonObject(), "prixTTC") + " MAD");
            lines.add("Total : " + Json.fmt(d.amount) + " MAD");
            lines.add("Statut : " + Store.statutLabel(d.statut));
            return Pdf.response("Reçu de paiement", lines, "recu_" + d.reference + ".pdf");
        });
    }

    /** Called by DemandApi when a payment demand is signed: debits and settles the bills. */
    static void pay(Store st, Store.Customer c, Store.Demand d, Store.Account from) {
        String label = ("DRT".equals(d.operation) ? "RECHARGE " : "PAIEMENT FACTURE ") + String.valueOf(d.beneficiaryName).toUpperCase();
        st.debit(from, d.amount, label);
        List<JsonObject> known = st.unpaid.get(Seed.unpaidKey(Json.str(d.result, "codeCreancier"), Json.str(d.result, "codeCreance"),
                Json.str(d.result, "referencePartenaire")));
        if (known != null && d.result.has("impayes"))
            for (JsonElement e : d.result.getAsJsonArray("impayes"))
                known.removeIf(k -> Json.str(k, "idArticle").equals(Json.str(e.getAsJsonObject(), "idArticle")));
    }

    /** What the bill screens read after the signature. */
    static JsonObject signJson(Store st, Store.Customer c, Store.Demand d) {
        JsonObject o = Json.ok();
        o.addProperty("statut", Store.statutLabel(d.statut));
        o.addProperty("statutCode", d.statut);
        o.addProperty("IDENTIFIANT_DEMANDE", d.reference);
        o.addProperty("referenceDemande", d.reference);
        o.addProperty("id", String.valueOf(d.id));
        o.add("transactionInstance", transactionInstance(st, c, d));
        return o;
    }

    // ------------------------------------------------------------------ helpers

    static String type(String controller) {
        if ("paiementFacture".equals(controller)) return "F";
        if ("rechargeTelecom".equals(controller)) return "T";
        throw Store.refusal("SERVICE_INCONNU", "Service inconnu: " + controller);
    }

    private static JsonObject biller(Store st, String controller, String code) {
        JsonObject b = code == null ? null : st.billers.get(code);
        if (b == null || !type(controller).equals(Json.str(b, "typeCreancier")))
            throw Store.refusal("CREANCIER_INTROUVABLE", "Créancier introuvable.");
        return b;
    }

    private static JsonObject creance(JsonObject biller, String code) {
        for (JsonElement e : biller.getAsJsonArray("creances"))
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        throw Store.refusal("CREANCE_INTROUVABLE", "Type de facture introuvable.");
    }

    /** The form values sent as "name=value" pairs (dynamicFormValues) or one "a=1&b=2&" string (saisiForm). */
    private static Map<String, String> formValues(JsonObject body) {
        Map<String, String> values = new LinkedHashMap<>();
        if (body.has("dynamicFormValues") && body.get("dynamicFormValues").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("dynamicFormValues")) {
                String[] kv = e.getAsString().split("=", 2);
                values.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        String saisi = Json.str(body, "saisiForm");
        if (values.isEmpty() && saisi != null) {
            for (String pair : saisi.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                values.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return values;
    }

    /** The detail of a bill: checks the form against the biller's fields, then lists what is due. */
    private static JsonObject detail(Store st, String controller, JsonObject body) {
        JsonObject biller = biller(st, controller, Json.str(body, "creancierId"));
        JsonObject creance = creance(biller, Json.str(body, "creanceId"));
        Map<String, String> values = formValues(body);
        JsonArray params = new JsonArray();
        for (JsonElement e : creance.getAsJsonArray("champs")) {
            JsonObject f = e.getAsJsonObject();
            String name = Json.str(f, "nomChamps"), v = values.get(name);
            int min = Integer.parseInt(Json.str(f, "tailleMin")), max = Integer.parseInt(Json.str(f, "tailleMax"));
            if (v == null || v.trim().length() < min || v.trim().length() > max)
                return Json.error("CHAMP_INVALIDE", "Le champ « " + Json.str(f, "libelle") + " » est invalide.");
            if ("2".equals(Json.str(f, "formatChamps")) && !v.trim().matches("[0-9]+"))
                return Json.error("CHAMP_INVALIDE", "Le champ « " + Json.str(f, "libelle") + " » doit être numérique.");
            params.add(Json.obj("nomChamp", name, "libelle", Json.str(f, "libelle"), "valeurChamp", v.trim()));
        }
        String creancierCode = Json.str(biller, "code"), creanceCode = Json.str(creance, "code");
        String reference = params.size() > 0 ? Json.str(params.get(0).getAsJsonObject(), "valeurChamp") : "";
        List<JsonObject> bills = new ArrayList<>();
        if ("T".equals(type(controller))) {
            String amount = values.get("montant");
            boolean offered = false;
            for (JsonElement e : creance.getAsJsonArray("champs"))
                for (JsonElement o : e.getAsJsonObject().getAsJsonArray("options"))
                    if (Json.str(o.getAsJsonObject(), "cle").equals(amount)) offered = true;
            if (!offered) return Json.error("MONTANT_INVALIDE", "Veuillez choisir un montant de recharge.");
            BigDecimal price = new BigDecimal(amount);
            bills.add(Json.obj("idArticle", creancierCode + "-" + reference + "-" + amount, "description",
                    Json.str(creance, "nom") + " " + amount + " DH au " + reference, "prixTTC", Json.plain(price),
                    "prixTTCToString", Json.fmt(price) + " DH", "typeArticle", "1", "creancierId", creancierCode, "creanceId", creanceCode,
                    "referenceTransaction", reference, "dateFacture", Store.DMY.format(new java.util.Date())));
        } else {
            List<JsonObject> due = st.unpaid.get(Seed.unpaidKey(creancierCode, creanceCode, reference));
            if (due == null || due.isEmpty())
                return Json.error("AUCUNE_FACTURE", "Aucune facture impayée pour la référence " + reference + ".");
            bills.addAll(due);
        }
        BigDecimal total = BigDecimal.ZERO;
        JsonArray impayes = new JsonArray();
        for (JsonObject b : bills) {
            total = total.add(new BigDecimal(Json.str(b, "prixTTC")));
            impayes.add(b.deepCopy());
        }
        JsonArray global = params.deepCopy();
        global.add(Json.obj("nomChamp", "contrPaiement", "libelle", null, "valeurChamp", "T".equals(type(controller)) ? "2" : "1"));
        JsonObject instance = Json.obj("impayesForSave", impayes, "paramsGlobal", params, "montantTotalTTC", Json.plain(total),
                "seuilMinimal", 0, "referencePartenaire", reference, "codeCreancier", creancierCode, "codeCreance", creanceCode);
        JsonObject o = Json.ok();
        o.add("detailsCreance", Json.obj("paramsGlobal", global, "creancier", Json.str(biller, "nom"), "creance", Json.str(creance, "nom")));
        o.add("demandePaiementFactureInstance", instance);
        return o;
    }

    private static void addFavorite(Store st, Store.Customer c, String controller, JsonObject body) {
        String saisi = Json.str(body, "saisiForm");
        for (JsonObject f : c.billFavorites)
            if (Json.str(f, "creancierId").equals(Json.str(body, "creancierId")) && String.valueOf(saisi).equals(Json.str(f, "saisiForm")))
                return;
        JsonObject f = Json.obj("id", st.nextId(), "libelleFavoris", Json.str(body, "libelleFavoris"), "type", type(controller),
                "creancierId", Json.str(body, "creancierId"), "creanceId", Json.str(body, "creanceId"),
                "libelleCreancier", Json.str(body, "libelleCreancier"), "libelleCreance", Json.str(body, "libelleCreance"),
                "logoPath", Json.str(body, "logoPath"), "saisiForm", saisi, "nbrFacture", 0);
        if (body.has("dynamicFormValues")) f.add("dynamicFormValues", body.get("dynamicFormValues"));
        c.billFavorites.add(f);
    }

    private static JsonObject billFavorite(Store.Customer c, String id) {
        for (JsonObject f : c.billFavorites) if (Json.str(f, "id").equals(id)) return f;
        return null;
    }

    private static JsonArray chosenBills(JsonObject body) {
        if (body.has("impayes") && body.get("impayes").isJsonArray() && body.getAsJsonArray("impayes").size() > 0)
            return body.getAsJsonArray("impayes");
        String json = Json.str(body, "impayesJson");
        if (json == null) json = Json.str(body, "impayesDetails");
        if (json != null) {
            JsonElement e = new JsonParser().parse(json);
            if (e.isJsonArray()) return e.getAsJsonArray();
        }
        return new JsonArray();
    }

    private static JsonArray paramsGlobal(JsonObject body) {
        JsonElement p = body.get("paramsGlobal");
        if (p != null && p.isJsonPrimitive()) p = new JsonParser().parse(p.getAsString());
        return p != null && p.isJsonArray() ? p.getAsJsonArray() : new JsonArray();
    }

    private static String accountNumber(Store st, Store.Customer c, Store.Demand d) {
        Store.Account a = st.ownAccount(c, d.debitAccount);
        return a == null ? null : a.identifiantInterne;
    }

    private static JsonObject transactionInstance(Store st, Store.Customer c, Store.Demand d) {
        return Json.obj("id", String.valueOf(d.id), "identifiantDemande", d.reference, "numeroCompte", accountNumber(st, c, d),
                "libelleCreancier", d.beneficiaryName, "libelleCreance", d.purpose, "pathLogo", Json.str(d.result, "logoPath"),
                "paramsGlobal", d.result.has("paramsGlobal") ? d.result.get("paramsGlobal") : new JsonArray(),
                "montantTotalTTC", Json.plain(d.amount), "statut", Store.statutLabel(d.statut), "statutCode", d.statut,
                "dateEnvoiDemande", Store.DMY_HM.format(d.created));
    }
}
