package bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The demo data the stand-in bank starts with: three active customers (two individuals, one
 * merchant), one customer whose contract waits for its first connection and one mass-enrolled
 * customer, the billers and their unpaid bills, the unpaid cheques and bills of exchange, the
 * branches and ATMs.
 */
final class Seed {

    private Seed() {
    }

    static void fill(Store s) {
        // --- Youssef El Amrani: individual, every role, two accounts, a card, beneficiaries, favourites.
        Store.Customer demo = customer(s, "demo", "123456", "Youssef", "El Amrani", "0661234567", "002709", "1001");
        demo.email = "youssef.elamrani@mail.example";
        demo.birthDate = "12/04/1988";
        demo.gender = "M";
        demo.city = "Casablanca";
        demo.identityCardNumber = "BE123456";
        Store.Contract k = contract(s, demo, 501, "Particulier", "P", "CASA ANFA");
        Store.Account cheque = account(s, demo, k, "1767045379", "004471230543325588", "Compte Chèque", "CCH", "CASA ANFA", "15230.50");
        Store.Account epargne = account(s, demo, k, "1767045380", "004471230543325601", "Compte Epargne", "CEP", "CASA ANFA", "42000.00");
        history(s, cheque, new String[][]{
                {"58", "VIREMENT SALAIRE ATLAS SARL", "14500.00"}, {"55", "PAIEMENT CARTE MARJANE", "-845.30"},
                {"50", "RETRAIT GAB CASA ANFA", "-1000.00"}, {"44", "PRELEVEMENT ASSURANCE", "-320.00"},
                {"38", "PAIEMENT FACTURE LYDEC", "-412.75"}, {"30", "VIREMENT SALAIRE ATLAS SARL", "14500.00"},
                {"26", "PAIEMENT CARTE ZARA", "-1299.00"}, {"21", "RETRAIT GAB MAARIF", "-2000.00"},
                {"15", "TRANSFERT RECU SALMA BENNANI", "500.00"}, {"9", "PAIEMENT CARTE CARREFOUR", "-934.20"},
                {"4", "RETRAIT GAB CASA ANFA", "-1500.00"}, {"2", "PAIEMENT FACTURE MAROC TELECOM", "-249.00"}});
        history(s, epargne, new String[][]{{"40", "VERSEMENT EPARGNE", "2000.00"}, {"10", "INTERETS CREDITEURS", "315.00"}});
        Store.Card card = new Store.Card();
        card.numero = "4571 2300 0012 3456";
        card.numeroCompte = cheque.identifiantInterne;
        card.holderFirst = demo.firstName;
        card.holderLast = demo.lastName;
        card.dateCreation = "01/03/2023";
        card.dateValidite = "03/2027";
        cardMovement(card, "6", "MARJANE CALIFORNIE", "845,30", "D");
        cardMovement(card, "3", "CARREFOUR MAARIF", "934,20", "D");
        k.cards.add(card);
        beneficiary(s, demo, "Salma Bennani", "Bennani", "Salma", "004471230461175908", "Traite", "Interne", "0662345678", false);
        beneficiary(s, demo, "Karim Benali", "Benali", "Karim", "011780000012300045678901", "Signe", "Externe", "0665432198", false);
        beneficiary(s, demo, "Hamid Alaoui", "Alaoui", "Hamid", "225810000045600012345678", "EnCoursSignature", "Externe", "0667788990", false);
        beneficiary(s, demo, "Fatima Zahra Idrissi", "Idrissi", "Fatima Zahra", "", "Traite", "MAD", "0668877665", true);
        favorite(s, demo, "Bennani", "Salma", "0662345678");
        favorite(s, demo, "Tazi", "Omar", "0663456789");
        unpaid(demo, "LCN", 1, "4521876", "Banque Populaire", "12-02-2024", "15-02-2024", "12 500,00", "Provision insuffisante",
                "011780000012300045678901", cheque.identifiantInterne, "Société Atlas Distribution");
        unpaid(demo, "LCN", 2, "4521902", "Crédit Agricole", "03-03-2024", "06-03-2024", "3 200,00", "Signature non conforme",
                "225810000045600012345678", cheque.identifiantInterne, "Karim Benali");
        unpaid(demo, "CHQ", 3, "0012877", "CIH Bank", "21-03-2024", "25-03-2024", "8 750,00", "Compte clôturé",
                "230780000078900098765432", cheque.identifiantInterne, "Riad Immobilier SARL");
        demo.signatureMethods.put("OW", "OTPSMS");
        demo.signatureMethods.put("TP2P", "OTPSMS");
        demo.signatureMethods.put("RGAB", "OTPSMS");

        // --- Salma Bennani: individual, one account.
        Store.Customer salma = customer(s, "salma", "246810", "Salma", "Bennani", "0662345678", "002714", "1002");
        salma.email = "salma.bennani@mail.example";
        salma.city = "Rabat";
        salma.gender = "F";
        Store.Contract ks = contract(s, salma, 502, "Particulier", "P", "RABAT AGDAL");
        Store.Account salmaAcc = account(s, salma, ks, "1767045376", "004471230461175908", "Compte Chèque", "CCH", "RABAT AGDAL", "4820.00");
        history(s, salmaAcc, new String[][]{{"30", "VIREMENT SALAIRE", "6200.00"}, {"15", "TRANSFERT EMIS YOUSSEF EL AMRANI", "-500.00"},
                {"5", "PAIEMENT CARTE ACIMA", "-312.40"}});
        favorite(s, salma, "El Amrani", "Youssef", "0661234567");
        salma.signatureMethods.put("OW", "OTPSMS");
        salma.signatureMethods.put("TP2P", "OTPSMS");
        salma.signatureMethods.put("RGAB", "OTPSMS");

        // --- Omar Tazi: merchant (contract type not starting with P), one account.
        Store.Customer omar = customer(s, "commercant", "135790", "Omar", "Tazi", "0663456789", "002720", "1003");
        omar.email = "contact@tazimarket.example";
        omar.city = "Marrakech";
        omar.merchant = Json.obj("ville", "Marrakech", "merchantCategoryCode", "5411", "nomRaisonSociale", "Tazi Market");
        Store.Contract ko = contract(s, omar, 503, "Entreprise", "E", "MARRAKECH GUELIZ");
        ko.produit = "Wallet Commerçant";
        Store.Account omarAcc = account(s, omar, ko, "1767045375", "004471230772458852", "Tazi Market", "CCO", "MARRAKECH GUELIZ", "960.75");
        history(s, omarAcc, new String[][]{{"20", "ENCAISSEMENT QR CLIENTS", "1250.00"}, {"7", "RETRAIT GAB GUELIZ", "-500.00"}});
        omar.signatureMethods.put("OW", "OTPSMS");
        omar.signatureMethods.put("TP2P", "OTPSMS");
        omar.signatureMethods.put("RGAB", "OTPSMS");

        // --- A contract waiting for its first connection: the temporary password opens the
        // first-connection screen (errorCode "encoursActivation"), where the customer sets his own.
        Store.Customer nouveau = customer(s, "nouveau", "111111", "Nadia", "Berrada", "0664567890", "002731", "1004");
        nouveau.status = "encoursActivation";
        nouveau.tokenFirstAttempt = s.token();
        Store.Contract kn = contract(s, nouveau, 504, "Particulier", "P", "FES SAISS");
        account(s, nouveau, kn, "1767045390", "004471230880012345", "Compte Chèque", "CCH", "FES SAISS", "0.00");
        nouveau.defaultWallet = "00";

        // --- A mass-enrolled customer: the temporary password leads to the enrolment completion
        // (documents, interview) and then the first connection.
        Store.Customer enrole = customer(s, "enrole", "222222", "Rachid", "Ouazzani", "0665678901", "002742", "1005");
        enrole.status = "massEnrolledCovid";
        enrole.tokenFirstAttempt = s.token();
        Store.Contract ke = contract(s, enrole, 505, "Particulier", "P", "TANGER VILLE");
        account(s, enrole, ke, "1767045391", "004471230990054321", "Compte Chèque", "CCH", "TANGER VILLE", "0.00");
        enrole.defaultWallet = "00";

        // Demo's history and pending work: a withdrawal and a transfer already done, a P2P
        // transfer and the new beneficiary above waiting for their signature (tasks).
        Store.Demand gab = demand(s, demo, "RGAB", "retraitGAB", cheque, "500", 12);
        gab.statut = "Traite";
        gab.token = "483920";
        gab.beneficiaryName = demo.fullName();
        gab.beneficiaryPhone = demo.phone;
        gab.purpose = "Retrait sans carte";
        Store.Demand vir = demand(s, demo, "VCC", "virCompteCompteMultiDevise", cheque, "1000", 40);
        vir.statut = "Traite";
        vir.creditAccount = epargne.id;
        vir.beneficiaryName = epargne.intitule;
        vir.purpose = "Epargne mensuelle";
        Store.Demand p2p = demand(s, demo, "TP2P", "transfertP2P", cheque, "150", 1);
        p2p.beneficiaryName = omar.fullName();
        p2p.beneficiaryPhone = omar.phone;
        p2p.purpose = "Remboursement";
        Store.Demand ovb = demand(s, demo, "OVB", "ordreValidationBeneficiaire", null, "0", 2);
        ovb.creditAccount = String.valueOf(demo.beneficiaries.get(2).id);
        ovb.beneficiaryName = demo.beneficiaries.get(2).intitule;
        ovb.purpose = "Ajout du bénéficiaire " + ovb.beneficiaryName;
        // The Lydec bill paid 38 days ago (the statement's "PAIEMENT FACTURE LYDEC"), in the bill-payment history.
        Store.Demand dpf = demand(s, demo, "DPF", "paiementFacture", cheque, "412.75", 38);
        dpf.statut = "Traite";
        dpf.beneficiaryName = "Lydec";
        dpf.purpose = "Factures eau et électricité";
        dpf.result.addProperty("referencePartenaire", "123456789");
        dpf.result.addProperty("logoPath", "/logos/lydec.png");

        billers(s);
        branches(s);
    }

    private static Store.Demand demand(Store s, Store.Customer c, String op, String controller, Store.Account from, String amount,
                                       int daysAgo) {
        Store.Demand d = new Store.Demand();
        d.id = s.nextId();
        d.reference = op + Store.YMD.format(Store.daysAgo(daysAgo)) + String.format("%06d", s.nextId());
        d.operation = op;
        d.controller = controller;
        d.taskId = String.valueOf(s.nextId());
        d.owner = c.login;
        d.created = Store.daysAgo(daysAgo);
        d.executionDate = d.created;
        d.amount = new BigDecimal(amount);
        d.debitAccount = from == null ? null : from.id;
        s.demands.put(d.id, d);
        return d;
    }

    private static Store.Customer customer(Store s, String login, String password, String first, String last, String phone,
                                           String radical, String userId) {
        Store.Customer c = new Store.Customer();
        c.login = login;
        c.password = password;
        c.firstName = first;
        c.lastName = last;
        c.phone = phone;
        c.radical = radical;
        c.userId = userId;
        c.lastLogin = Store.DMY_HM.format(Store.daysAgo(3));
        c.connections = 12;
        s.customers.put(login, c);
        return c;
    }

    private static Store.Contract contract(Store s, Store.Customer c, int id, String typeLib, String type, String agence) {
        Store.Contract k = new Store.Contract();
        k.id = id;
        k.identifiant = "CTR" + c.radical + "01";
        k.intitule = c.merchant != null ? c.merchant.get("nomRaisonSociale").getAsString() : c.fullName();
        k.typeClientLib = typeLib;
        k.typeClient = type;
        k.agence = agence;
        k.dateSouscription = "15/01/2022";
        c.contracts.add(k);
        c.currentContract = k;
        return k;
    }

    private static Store.Account account(Store s, Store.Customer c, Store.Contract k, String id, String number, String intitule,
                                         String product, String agence, String balance) {
        Store.Account a = new Store.Account();
        a.id = id;
        a.radical = c.radical;
        a.identifiantInterne = number;
        a.cle = number.substring(number.length() - 2);
        a.intitule = intitule;
        a.codeProduit = product;
        a.agence = agence;
        a.rib = "022" + "780" + number.substring(0, 16) + number.substring(number.length() - 2);
        a.owner = c.login;
        a.balance = new BigDecimal(balance);
        k.accounts.add(a);
        c.accountOrder.add(a.id);
        return a;
    }

    /** Past movements {days ago, label, signed amount}; the current balance already includes them. */
    private static void history(Store s, Store.Account a, String[][] rows) {
        List<Store.Movement> list = new ArrayList<>();
        for (String[] row : rows) {
            Store.Movement m = new Store.Movement();
            m.id = s.nextId();
            Calendar c = Calendar.getInstance();
            c.setTime(Store.daysAgo(Integer.parseInt(row[0])));
            c.set(Calendar.HOUR_OF_DAY, 10);
            m.date = c.getTime();
            m.libelle = row[1];
            m.amount = new BigDecimal(row[2]);
            list.add(m);
        }
        Collections.reverse(list);
        a.movements.addAll(list);
    }

    private static void cardMovement(Store.Card card, String daysAgo, String merchant, String amount, String sens) {
        card.movements.add(Json.obj("idMvt", String.valueOf(card.movements.size() + 1), "numero", card.numero,
                "dateOperation", Store.DASH.format(Store.daysAgo(Integer.parseInt(daysAgo))), "commercant", merchant,
                "libelleOperation", "PAIEMENT TPE " + merchant, "codeOperation", "ACH", "devise", "MAD",
                "montantOperationLoc_formatted", amount, "montantOperationOp_formatted", amount, "sens", sens));
    }

    private static void unpaid(Store.Customer c, String kind, int id, String numero, String banque, String remise, String rejet,
                               String montant, String motif, String compteTire, String compteTireur, String tire) {
        c.unpaid.add(Json.obj("kind", kind, "id", id, "numeroValeur", numero, "banqueDomiciliatrice", banque, "dateRemise", remise,
                "dateRejet", rejet, "montant", montant, "motifRejet", motif, "numeroRemise", String.format("%06d", 300 + id),
                "numeroCompteTireur", compteTireur, "numeroCompteTire", compteTire, "agenceCompteTireur", "Casablanca Anfa",
                "nomTire", tire, "refTireur", "REF-2024-" + String.format("%04d", id)));
    }

    private static void beneficiary(Store s, Store.Customer c, String intitule, String nom, String prenom, String number,
                                    String statut, String type, String gsm, boolean mad) {
        Store.Beneficiary b = new Store.Beneficiary();
        b.id = s.nextId();
        b.intitule = intitule;
        b.nom = nom;
        b.prenom = prenom;
        b.numeroCompte = number;
        b.statut = statut;
        b.type = type;
        b.gsm = gsm;
        b.mad = mad;
        b.codeBanque = number.length() >= 3 ? number.substring(0, 3) : null;
        c.beneficiaries.add(b);
    }

    private static void favorite(Store s, Store.Customer c, String nom, String prenom, String phone) {
        Store.Favorite f = new Store.Favorite();
        f.id = s.nextId();
        f.nom = nom;
        f.prenom = prenom;
        f.numeroTel = phone;
        c.favorites.add(f);
    }

    // ------------------------------------------------------------------ branches and ATMs

    private static void branches(Store s) {
        branch(s, "Agence Rabat Hassan", "3, avenue Allal Ben Abdellah", "Rabat", "0537100101", "34.0209", "-6.8416", 1, "agence", "gab");
        branch(s, "Agence Rabat Souissi", "17, avenue Mohammed VI", "Rabat", "0537100102", "33.9787", "-6.8367", 1, "agence");
        branch(s, "GAB Salé Tabriquet", "Boulevard Hassan II", "Salé", "0537100103", "34.0531", "-6.7985", 1, "gab");
        branch(s, "Agence Kénitra Centre", "40, avenue Mohammed Diouri", "Kénitra", "0537100104", "34.2610", "-6.5802", 1, "agence", "gab");
        branch(s, "Agence Oujda Al Qods", "9, boulevard Mohammed V", "Oujda", "0536100201", "34.6814", "-1.9086", 2, "agence");
        branch(s, "Agence Meknès Hamria", "22, avenue des FAR", "Meknès", "0535100301", "33.8935", "-5.5473", 3, "agence", "gab");
    }

    /** A branch (an ATM when its type is only "gab"); its city joins the bank's cities. */
    private static void branch(Store s, String libelle, String adresse, String ville, String tel, String lat, String lon, int region,
                               String... types) {
        if (!s.cities.contains(ville)) s.cities.add(ville);
        s.branches.add(Json.obj("libAgence", libelle, "adresse", adresse, "ville", ville, "tel", tel, "lat", lat, "lon", lon,
                "region", region, "type", Arrays.asList(types)));
    }

    // ------------------------------------------------------------------ billers

    static String unpaidKey(String creancier, String creance, String reference) {
        return creancier + "|" + creance + "|" + (reference == null ? "" : reference.trim());
    }

    private static void billers(Store s) {
        // Bill payment (type F): a reference field, bills per reference.
        biller(s, "LYDEC", "Lydec", "EAU_ELEC", "/logos/lydec.png", "F",
                creance("FACT", "Factures eau et électricité", "/logos/lydec.png",
                        field("numeroContrat", "N° de contrat", "text", "2", 6, 12, Collections.<String[]>emptyList())));
        biller(s, "IAM", "Maroc Telecom", "TELECOM", "/logos/iam.png", "F",
                creance("FIXE", "Factures téléphone fixe et internet", "/logos/iam.png",
                        field("numeroLigne", "N° de ligne fixe", "text", "2", 10, 10, Collections.<String[]>emptyList())));
        biller(s, "AMENDIS", "Amendis", "EAU_ELEC", "/logos/amendis.png", "F",
                creance("FACT", "Factures eau et électricité", "/logos/amendis.png",
                        field("numeroContrat", "N° de contrat", "text", "2", 6, 12, Collections.<String[]>emptyList())));
        biller(s, "DGI", "Direction Générale des Impôts", "IMPOTS", "/logos/dgi.png", "F",
                creance("VIGNETTE", "Vignette automobile", "/logos/dgi.png",
                        field("immatriculation", "Immatriculation", "text", "1", 4, 12, Collections.<String[]>emptyList())));
        // Phone top-up (type T): a number and an amount to choose.
        List<String[]> amounts = Arrays.asList(new String[]{"10", "10 DH"}, new String[]{"20", "20 DH"}, new String[]{"50", "50 DH"},
                new String[]{"100", "100 DH"}, new String[]{"200", "200 DH"});
        biller(s, "IAMRECHARGE", "Maroc Telecom", "RECHARGE", "/logos/iam.png", "T",
                creance("RECHARGE", "Recharge Jawal", "/logos/iam.png",
                        field("numeroTelephone", "N° de téléphone", "text", "2", 10, 10, Collections.<String[]>emptyList()),
                        field("montant", "Montant", "select", "1", 1, 4, amounts)));
        biller(s, "ORANGE", "Orange", "RECHARGE", "/logos/orange.png", "T",
                creance("RECHARGE", "Recharge Orange", "/logos/orange.png",
                        field("numeroTelephone", "N° de téléphone", "text", "2", 10, 10, Collections.<String[]>emptyList()),
                        field("montant", "Montant", "select", "1", 1, 4, amounts)));
        biller(s, "INWI", "inwi", "RECHARGE", "/logos/inwi.png", "T",
                creance("RECHARGE", "Recharge inwi", "/logos/inwi.png",
                        field("numeroTelephone", "N° de téléphone", "text", "2", 10, 10, Collections.<String[]>emptyList()),
                        field("montant", "Montant", "select", "1", 1, 4, amounts)));

        bill(s, "LYDEC", "FACT", "123456789", "Facture eau mars", "214.60", "0");
        bill(s, "LYDEC", "FACT", "123456789", "Facture électricité mars", "398.15", "0");
        bill(s, "LYDEC", "FACT", "123456789", "Facture eau avril", "187.30", "0");
        bill(s, "IAM", "FIXE", "0522123456", "Facture fixe + ADSL avril", "349.00", "0");
        bill(s, "AMENDIS", "FACT", "987654", "Facture électricité avril", "256.40", "0");
        bill(s, "DGI", "VIGNETTE", "12345A6", "Vignette 2024 - 8 CV", "700.00", "1");
    }

    private static void biller(Store s, String code, String nom, String categorie, String logo, String type, JsonObject... creances) {
        JsonArray list = new JsonArray();
        for (JsonObject c : creances) {
            c.addProperty("creancierId", code);
            c.addProperty("libelleCreancier", nom);
            c.addProperty("categorie", categorie);
            list.add(c);
        }
        s.billers.put(code, Json.obj("code", code, "nom", nom, "categorie", categorie, "logoPath", logo, "typeCreancier", type,
                "description", nom, "siteUrl", null, "creances", list));
    }

    private static JsonObject creance(String code, String nom, String logo, JsonObject... champs) {
        JsonArray list = new JsonArray();
        for (JsonObject c : champs) list.add(c);
        return Json.obj("id", code, "code", code, "nom", nom, "logoPath", logo, "champs", list);
    }

    private static JsonObject field(String name, String label, String type, String format, int min, int max, List<String[]> options) {
        JsonArray opts = new JsonArray();
        for (String[] o : options) opts.add(Json.obj("cle", o[0], "valeur", o[1]));
        return Json.obj("nomChamps", name, "libelle", label, "typeChamps", type, "formatChamps", format,
                "tailleMin", String.valueOf(min), "tailleMax", String.valueOf(max), "contrainte", "1", "options", opts);
    }

    private static void bill(Store s, String creancier, String creance, String reference, String description, String ttc, String typeArticle) {
        List<JsonObject> list = s.unpaid.get(unpaidKey(creancier, creance, reference));
        if (list == null) s.unpaid.put(unpaidKey(creancier, creance, reference), list = new ArrayList<>());
        Date d = Store.daysAgo(20 + 10 * list.size());
        list.add(Json.obj("idArticle", creancier + "-" + reference + "-" + (list.size() + 1), "description", description,
                "prixTTC", ttc, "prixTTCToString", Json.fmt(new BigDecimal(ttc)) + " DH", "typeArticle", typeArticle,
                "dateFacture", Store.DMY.format(d), "dateFactureFormatted", Store.DMY.format(d),
                "creancierId", creancier, "creanceId", creance, "referenceTransaction", reference));
    }
}
