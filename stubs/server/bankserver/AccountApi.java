package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static bankserver.BankServer.AUTH;
import static bankserver.BankServer.CSRF;

/**
 * Accounts and what hangs off them: account lists, balances, the 30-day chart, movements,
 * statements and their PDFs, RIB, cards and card movements, the display order, unpaid cheques.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(BankServer srv, Store st) {
        srv.route("GET", "compte/comptesPourConsultation", AUTH, r -> accounts(st, r));
        srv.route("POST", "compte/comptesPourTransaction", AUTH | CSRF, r -> accounts(st, r));

        srv.route("GET", "compte/instance", AUTH, r -> balance(st, r));
        srv.route("POST", "compte/instance", AUTH | CSRF, r -> balance(st, r));

        srv.route("GET", "compte/graphiqueCompte30DaysAgo", AUTH, r -> {
            Store.Account a = own(st, r, r.p("reference"));
            JsonArray dates = new JsonArray(), soldes = new JsonArray();
            for (int day = 30; day >= 0; day--) {
                Date d = Store.daysAgo(day);
                dates.add(Store.DM.format(d));
                soldes.add(st.balanceAt(a, d).doubleValue());
            }
            return Json.obj("dates", dates, "soldes", soldes);
        });

        srv.route("POST", "mouvement/vosmouvementsObject", AUTH | CSRF, r -> {
            Store.Account a = own(st, r, r.p(null, "ncompte", "numeroCompte"));
            List<JsonObject> all = new ArrayList<>();
            for (Store.Movement m : a.movements) all.add(movementJson(a, m));
            return Json.obj("list", page(all, r, 10), "total", all.size(), "success", true);
        });

        srv.route("GET", "reporting/vosmouvementsReport", AUTH, r -> {
            Store.Account a = own(st, r, r.p(null, "ncompte", "numeroCompte"));
            List<String> lines = header(st, r, a);
            int max = r.intParam("max", 50);
            for (Store.Movement m : a.movements) {
                if (max-- <= 0) break;
                lines.add(Store.DASH.format(m.date) + "   " + m.libelle + "   " + Json.fmt(m.amount) + " " + a.devise);
            }
            return Pdf.response("Relevé des mouvements", lines, "mouvements_" + a.identifiantInterne + ".pdf");
        });

        srv.route("GET", "releve/list", AUTH, r -> {
            Store.Account a = own(st, r, r.p(null, "ncompteId", "numeroCompte"));
            List<JsonObject> list = new ArrayList<>();
            for (Store.Movement m : statement(a, r)) list.add(statementJson(m));
            JsonObject o = Json.ok();
            o.add("mouvementComptableComptabiliseInstanceList", page(list, r, 100000));
            o.addProperty("mouvementComptableComptabiliseInstanceTotal", list.size());
            return o;
        });

        srv.route("GET", "reporting/createReleve", AUTH, r -> {
            Store.Account a = own(st, r, r.p(null, "ncompteId", "numeroCompte"));
            return Pdf.response("Relevé de compte", statementLines(st, r, a), "releve_" + a.identifiantInterne + ".pdf");
        });

        // The statement of a period sent by e-mail.
        srv.route("POST", "releve/sendReleve", AUTH | CSRF, r -> {
            Store.Account a = own(st, r, r.p(null, "ncompteId", "numeroCompte"));
            String mail = r.p("val");
            if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                return Json.error("EMAIL_INVALIDE", "Adresse e-mail invalide.");
            st.customer(r.session).mails.add(Json.obj("to", mail, "objet", "Relevé " + a.identifiantInterne,
                    "lignes", statementLines(st, r, a).size()));
            JsonObject o = Json.ok();
            o.addProperty("rib", a.rib);
            o.addProperty("mail_releve", true);
            return o;
        });

        // RIB by e-mail (channel "mail", address in val).
        srv.route("POST", "rib/ajaxx", AUTH | CSRF, r -> {
            Store.Account a = own(st, r, r.p(null, "numeroCompte", "cpt"));
            String mail = r.p("val");
            if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                return Json.error("EMAIL_INVALIDE", "Adresse e-mail invalide.");
            st.customer(r.session).mails.add(Json.obj("to", mail, "objet", "RIB " + a.rib));
            JsonObject o = Json.ok();
            o.addProperty("rib", a.rib);
            o.addProperty("mail_releve", false);
            return o;
        });

        // RIB PDF (ApiInterface.createPDF with the URL built from Constants.CREATE_RIB_WS).
        srv.route("POST", "reporting/rib/{account}", AUTH | CSRF, r -> {
            Store.Account a = own(st, r, r.var("account"));
            Store.Customer c = st.owner(a);
            List<String> lines = new ArrayList<>();
            lines.add("Titulaire : " + c.fullName());
            lines.add("Intitulé : " + a.intitule);
            lines.add("Agence : " + a.agence);
            lines.add("Numéro de compte : " + a.formattedNumber());
            lines.add("RIB : " + a.rib);
            lines.add("Code banque : " + a.rib.substring(0, 3) + "   Code ville : " + a.rib.substring(3, 6)
                    + "   Clé : " + a.rib.substring(a.rib.length() - 2));
            return Pdf.response("Relevé d'identité bancaire", lines, "rib_" + a.identifiantInterne + ".pdf");
        });

        srv.route("POST", "carte/carteOfAccount", AUTH | CSRF, r -> {
            Store.Customer c = st.customer(r.session);
            JsonArray cards = new JsonArray();
            for (Store.Card k : c.currentContract.cards)
                if (r.p("numeroCompte") == null || Store.names(st.ownAccount(c, k.numeroCompte), r.p("numeroCompte"))) cards.add(cardJson(k));
            JsonObject o = Json.ok();
            o.add("cartes", cards);
            return o;
        });

        srv.route("GET", "carte/listObject", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            Store.Card card = st.card(c, r.p("numeroCarte"));
            if (card == null) {
                for (Store.Card k : c.currentContract.cards)
                    if (Store.names(st.ownAccount(c, k.numeroCompte), r.p("numeroCompte"))) card = k;
            }
            if (card == null) return Json.error("CARTE_INTROUVABLE", "Carte introuvable.");
            JsonObject o = Json.ok();
            o.add("mouvementCarteList", page(card.movements, r, 10));
            o.addProperty("mouvementCarteTotal", card.movements.size());
            return o;
        });

        srv.route("GET", "userFavorie/vosOrderComptes", AUTH, r -> {
            Store.Customer c = st.customer(r.session);
            JsonArray list = new JsonArray();
            for (String id : c.accountOrder) {
                Store.Account a = st.ownAccount(c, id);
                if (a != null) list.add(Json.obj("compteId", a.id, "identifiantInterne", a.identifiantInterne,
                        "intitule", a.intitule, "secondIntitule", a.intitule));
            }
            JsonObject o = Json.ok();
            o.add("compteOrderList", list);
            return o;
        });

        srv.route("GET", "impaye/listObjecteffet", AUTH, r -> unpaid(st, r, "LCN"));
        srv.route("GET", "impaye/listObjectcheque", AUTH, r -> unpaid(st, r, "CHQ"));
    }

    // ------------------------------------------------------------------ helpers

    /** The caller's account named by ref; refused when it is not one of the caller's. */
    static Store.Account own(Store st, Req r, String ref) {
        Store.Account a = st.ownAccount(st.customer(r.session), ref);
        if (a == null) throw Store.refusal("COMPTE_INTROUVABLE", "Compte introuvable.");
        return a;
    }

    private static Object accounts(Store st, Req r) {
        Store.Customer c = st.customer(r.session);
        String op = r.p("", "typeOperation");
        JsonArray list = new JsonArray();
        for (Store.Account a : c.accounts()) {
            // Savings accounts can receive money (CR) but not pay (DB).
            if ("DB".equals(op) && "CEP".equals(a.codeProduit)) continue;
            list.add(st.accountJson(a));
        }
        JsonObject o = Json.ok();
        o.add("comptes", list);
        o.addProperty("total", list.size());
        return o;
    }

    private static Object balance(Store st, Req r) {
        Store.Account a = own(st, r, r.p(null, "ncompte", "numeroCompte", "id"));
        long id;
        try {
            id = Long.parseLong(a.id);
        } catch (NumberFormatException e) {
            id = 0;
        }
        JsonObject data = Json.obj("id", id, "identifiantInterne", a.identifiantInterne, "agence", a.agence, "cleControle", a.cle,
                "soldeTempsReel", Json.plain(a.available()), "soldeTempsReel_", Json.fmt(a.available()),
                "soldeComptable", Json.plain(a.balance), "devise", a.devise, "intitule", a.intitule,
                "dateMiseAjour", Store.DMY_HM.format(new Date()));
        return Json.obj("success", true, "data", data);
    }

    static JsonObject movementJson(Store.Account a, Store.Movement m) {
        boolean credit = m.amount.signum() >= 0;
        return Json.obj("dateOperation", Store.DASH.format(m.date), "libelle", m.libelle, "devise", a.devise,
                "credit_", credit ? Json.fmt(m.amount) : "", "debit_", credit ? "" : Json.fmt(m.amount.negate()),
                "sens", credit ? "C" : "D");
    }

    private static JsonObject statementJson(Store.Movement m) {
        boolean credit = m.amount.signum() >= 0;
        return Json.obj("dateOperation_", Store.DASH.format(m.date), "dateOperation", Store.DASH.format(m.date),
                "dateValeur", m.date.getTime(), "libelle", m.libelle, "credit_", credit ? Json.fmt(m.amount) : "",
                "debit_", credit ? "" : Json.fmt(m.amount.negate()), "sens", credit ? "C" : "D", "success", true);
    }

    /** Movements between bean_dateOperationMin and bean_dateOperationMax (both included), newest first. */
    private static List<Store.Movement> statement(Store.Account a, Req r) {
        Date min = Store.parseDate(r.p("bean_dateOperationMin"));
        Date max = Store.parseDate(r.p("bean_dateOperationMax"));
        List<Store.Movement> out = new ArrayList<>();
        for (Store.Movement m : a.movements) {
            if (min != null && Store.YMD.format(m.date).compareTo(Store.YMD.format(min)) < 0) continue;
            if (max != null && Store.YMD.format(m.date).compareTo(Store.YMD.format(max)) > 0) continue;
            out.add(m);
        }
        return out;
    }

    private static List<String> statementLines(Store st, Req r, Store.Account a) {
        List<String> lines = header(st, r, a);
        lines.add("Période : " + r.p("début", "bean_dateOperationMin") + " au " + r.p(Store.today(), "bean_dateOperationMax"));
        lines.add("");
        BigDecimal credits = BigDecimal.ZERO, debits = BigDecimal.ZERO;
        for (Store.Movement m : statement(a, r)) {
            lines.add(Store.DASH.format(m.date) + "   " + m.libelle + "   " + Json.fmt(m.amount) + " " + a.devise);
            if (m.amount.signum() >= 0) credits = credits.add(m.amount);
            else debits = debits.add(m.amount.negate());
        }
        lines.add("");
        lines.add("Total crédits : " + Json.fmt(credits) + " " + a.devise + "   Total débits : " + Json.fmt(debits) + " " + a.devise);
        lines.add("Solde au " + Store.today() + " : " + Json.fmt(a.balance) + " " + a.devise);
        return lines;
    }

    private static List<String> header(Store st, Req r, Store.Account a) {
        List<String> lines = new ArrayList<>();
        lines.add("Titulaire : " + st.owner(a).fullName());
        lines.add("Compte : " + a.intitule + " - " + a.formattedNumber());
        lines.add("RIB : " + a.rib);
        lines.add("Édité le " + Store.DMY_HM.format(new Date()));
        lines.add("");
        return lines;
    }

    static JsonObject cardJson(Store.Card k) {
        return Json.obj("numero", k.numero, "typeCarte", k.type, "montant", Json.plain(k.plafond), "montantCarte", k.prepaidBalance,
                "prenomDetenteur", k.holderFirst, "nomDetenteur", k.holderLast, "numeroCompte", k.numeroCompte,
                "dateCreation", k.dateCreation, "dateValidite", k.dateValidite, "statut", k.status);
    }

    /** Page of a list by "page" (from 1) and "max" (or "offset"). */
    static JsonArray page(List<JsonObject> all, Req r, int defMax) {
        int max = Math.max(1, r.intParam("max", defMax));
        int page = Math.max(1, r.intParam("page", 1));
        int from = r.param("offset") != null && r.intParam("offset", 0) > 0 ? r.intParam("offset", 0) : (page - 1) * max;
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + max; i++) out.add(all.get(i));
        return out;
    }

    private static Object unpaid(Store st, Req r, String kind) {
        Store.Customer c = st.customer(r.session);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : c.unpaid) if (kind.equals(Json.str(o, "kind"))) list.add(o);
        return Json.obj("total", list.size(), "data", page(list, r, 10), "success", true);
    }

}
