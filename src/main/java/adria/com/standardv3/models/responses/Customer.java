/*
 * Holds one customer record built by Gson from a JSON response, and lets that record be passed
 * between Android components as a Parcelable. Each field is tied to its JSON key by
 * @SerializedName. Twenty-five fields are typed String, and the rest are typed Object, so they
 * keep whatever JSON shape arrives. writeToParcel and the Parcel constructor carry the String
 * fields plus onUs, in one fixed positional order that both must keep. normalizePhone rewrites the
 * two phone fields in place, and toString prints every field except onUs.
 */
package adria.com.standardv3.models.responses;

import adria.com.standardv3.common.utils.PhoneUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customer implements Parcelable {

    /**
     * Typed Object, so with Gson's default settings it takes the JSON shape as is: text becomes a
     * String, a number becomes a Double (7 becomes 7.0), true or false becomes a Boolean, an
     * object becomes a LinkedTreeMap and an array becomes an ArrayList. Callers must check the
     * type before casting.
     */
    @Expose
    @SerializedName("cmpFacturation")
    public Object cmpFacturation;

    /**
     * Filled from its own key, separately from emailUser; nothing in this class copies one into
     * the other.
     */
    @Expose
    @SerializedName("mail")
    public String mail;

    /**
     * Kept as the raw text Gson reads; this class does no date parsing or format check on it.
     */
    @Expose
    @SerializedName("dateNaissance")
    public String dateNaissance;

    @Expose
    @SerializedName("city")
    public String city;

    /**
     * Like cmpFacturation, an Object field that writeToParcel leaves out, so a copy rebuilt from a
     * Parcel has it null.
     */
    @Expose
    @SerializedName("accountOfficier")
    public Object accountOfficier;

    @Expose
    @SerializedName("lastNameUser")
    public String lastNameUser;

    @Expose
    @SerializedName("titre")
    public String titre;

    @Expose
    @SerializedName("sexe")
    public String sexe;

    @Expose
    @SerializedName("lieuNaissance")
    public String lieuNaissance;

    @Expose
    @SerializedName("codePays")
    public String codePays;

    @Expose
    @SerializedName("residence")
    public String residence;

    @Expose
    @SerializedName("numeroPieceIdentiteUser")
    public String numeroPieceIdentiteUser;

    @Expose
    @SerializedName("typePieceIdentiteUser")
    public String typePieceIdentiteUser;

    @Expose
    @SerializedName("civilite")
    public String civilite;

    @Expose
    @SerializedName("radical")
    public String radical;

    @Expose
    @SerializedName("address3")
    public String address3;

    @Expose
    @SerializedName("emailUser")
    public String emailUser;

    @Expose
    @SerializedName("address2")
    public String address2;

    @Expose
    @SerializedName("address1")
    public String address1;

    @Expose
    @SerializedName("codePostal")
    public String codePostal;

    @Expose
    @SerializedName("emploi")
    public String emploi;

    @Expose
    @SerializedName("nationality")
    public String nationality;

    /**
     * Holds the text as received until normalizePhone is called, which overwrites it together with
     * telephoneUser.
     */
    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("dependents")
    public String dependents;

    /**
     * A separate key from phone, but normalizePhone rewrites both in the same way.
     */
    @Expose
    @SerializedName("telephoneUser")
    public String telephoneUser;

    @Expose
    @SerializedName("firstNameUser")
    public String firstNameUser;

    /**
     * Read straight from the JSON; this class does not build it from firstNameUser and
     * lastNameUser.
     */
    @Expose
    @SerializedName("fullName")
    public String fullName;

    /**
     * This field and every later Object field up to tribunalCode are left out of writeToParcel, so
     * all of them are null in a copy rebuilt from a Parcel, even when the JSON set them.
     */
    @Expose
    @SerializedName("secteur")
    public Object secteur;

    @Expose
    @SerializedName("type")
    public Object type;

    @Expose
    @SerializedName("marche")
    public Object marche;

    @Expose
    @SerializedName("strate")
    public Object strate;

    @Expose
    @SerializedName("dateInscription")
    public Object dateInscription;

    @Expose
    @SerializedName("codeProduit")
    public Object codeProduit;

    @Expose
    @SerializedName("convention")
    public Object convention;

    @Expose
    @SerializedName("identifiant")
    public Object identifiant;

    @Expose
    @SerializedName("sousMarche")
    public Object sousMarche;

    @Expose
    @SerializedName("raisonSocialeNom")
    public Object raisonSocialeNom;

    /**
     * Distinct from fullName and typed Object, so it may hold a map or a number rather than text;
     * toString prints it through that value's own toString.
     */
    @Expose
    @SerializedName("name")
    public Object name;

    @Expose
    @SerializedName("groupe")
    public Object groupe;

    @Expose
    @SerializedName("raisonSocialeCode")
    public Object raisonSocialeCode;

    @Expose
    @SerializedName("numeroPatente")
    public Object numeroPatente;

    @Expose
    @SerializedName("statut")
    public Object statut;

    @Expose
    @SerializedName("tribunalCode")
    public Object tribunalCode;

    /**
     * The only Object field that crosses a Parcel, and it crosses only as text. A JSON true that
     * Gson stored as a Boolean comes back as the String "true", and a JSON 1 stored as the Double
     * 1.0 comes back as "1.0".
     */
    @Expose
    @SerializedName("onUs")
    public Object onUs;

    /**
     * Returns the stored reference itself, so when Gson built a LinkedTreeMap from a nested
     * object, changes made through the returned map show in this record.
     */
    public Object getCmpFacturation() {
        return cmpFacturation;
    }

    public String getMail() {
        return mail;
    }

    public String getDateNaissance() {
        return dateNaissance;
    }

    public String getCity() {
        return city;
    }

    public Object getAccountOfficier() {
        return accountOfficier;
    }

    public String getLastNameUser() {
        return lastNameUser;
    }

    public String getTitre() {
        return titre;
    }

    public String getSexe() {
        return sexe;
    }

    public String getLieuNaissance() {
        return lieuNaissance;
    }

    public String getCodePays() {
        return codePays;
    }

    public String getResidence() {
        return residence;
    }

    public String getNumeroPieceIdentiteUser() {
        return numeroPieceIdentiteUser;
    }

    public String getTypePieceIdentiteUser() {
        return typePieceIdentiteUser;
    }

    public String getCivilite() {
        return civilite;
    }

    public String getRadical() {
        return radical;
    }

    public String getAddress3() {
        return address3;
    }

    public String getEmailUser() {
        return emailUser;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public String getEmploi() {
        return emploi;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPhone() {
        return phone;
    }

    public String getDependents() {
        return dependents;
    }

    public String getTelephoneUser() {
        return telephoneUser;
    }

    public String getFirstNameUser() {
        return firstNameUser;
    }

    public String getFullName() {
        return fullName;
    }

    public Object getSecteur() {
        return secteur;
    }

    public Object getType() {
        return type;
    }

    public Object getMarche() {
        return marche;
    }

    public Object getStrate() {
        return strate;
    }

    public Object getDateInscription() {
        return dateInscription;
    }

    public Object getCodeProduit() {
        return codeProduit;
    }

    public Object getConvention() {
        return convention;
    }

    public Object getIdentifiant() {
        return identifiant;
    }

    public Object getSousMarche() {
        return sousMarche;
    }

    public Object getRaisonSocialeNom() {
        return raisonSocialeNom;
    }

    public Object getName() {
        return name;
    }

    public Object getGroupe() {
        return groupe;
    }

    public Object getRaisonSocialeCode() {
        return raisonSocialeCode;
    }

    public Object getNumeroPatente() {
        return numeroPatente;
    }

    public Object getStatut() {
        return statut;
    }

    public Object getTribunalCode() {
        return tribunalCode;
    }

    /**
     * Setters store the argument without checks; a null is kept and later prints as 'null' in
     * toString.
     */
    public void setCmpFacturation(Object cmpFacturation) {
        this.cmpFacturation = cmpFacturation;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setDateNaissance(String dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAccountOfficier(Object accountOfficier) {
        this.accountOfficier = accountOfficier;
    }

    public void setLastNameUser(String lastNameUser) {
        this.lastNameUser = lastNameUser;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public void setSexe(String sexe) {
        this.sexe = sexe;
    }

    public void setLieuNaissance(String lieuNaissance) {
        this.lieuNaissance = lieuNaissance;
    }

    public void setCodePays(String codePays) {
        this.codePays = codePays;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public void setNumeroPieceIdentiteUser(String numeroPieceIdentiteUser) {
        this.numeroPieceIdentiteUser = numeroPieceIdentiteUser;
    }

    public void setTypePieceIdentiteUser(String typePieceIdentiteUser) {
        this.typePieceIdentiteUser = typePieceIdentiteUser;
    }

    public void setCivilite(String civilite) {
        this.civilite = civilite;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public void setEmailUser(String emailUser) {
        this.emailUser = emailUser;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public void setEmploi(String emploi) {
        this.emploi = emploi;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Does not normalize the number; only normalizePhone rewrites it.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDependents(String dependents) {
        this.dependents = dependents;
    }

    public void setTelephoneUser(String telephoneUser) {
        this.telephoneUser = telephoneUser;
    }

    public void setFirstNameUser(String firstNameUser) {
        this.firstNameUser = firstNameUser;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Accepts any object, but the value is dropped if the record goes through a Parcel, because
     * writeToParcel never writes secteur.
     */
    public void setSecteur(Object secteur) {
        this.secteur = secteur;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setMarche(Object marche) {
        this.marche = marche;
    }

    public void setStrate(Object strate) {
        this.strate = strate;
    }

    public void setDateInscription(Object dateInscription) {
        this.dateInscription = dateInscription;
    }

    public void setCodeProduit(Object codeProduit) {
        this.codeProduit = codeProduit;
    }

    public void setConvention(Object convention) {
        this.convention = convention;
    }

    public void setIdentifiant(Object identifiant) {
        this.identifiant = identifiant;
    }

    public void setSousMarche(Object sousMarche) {
        this.sousMarche = sousMarche;
    }

    public void setRaisonSocialeNom(Object raisonSocialeNom) {
        this.raisonSocialeNom = raisonSocialeNom;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setGroupe(Object groupe) {
        this.groupe = groupe;
    }

    public void setRaisonSocialeCode(Object raisonSocialeCode) {
        this.raisonSocialeCode = raisonSocialeCode;
    }

    public void setNumeroPatente(Object numeroPatente) {
        this.numeroPatente = numeroPatente;
    }

    public void setStatut(Object statut) {
        this.statut = statut;
    }

    public void setTribunalCode(Object tribunalCode) {
        this.tribunalCode = tribunalCode;
    }

    /**
     * Accessor pair for onUs. After a Parcel round trip this getter yields a String or null,
     * whatever type Gson first stored.
     */
    public Object getOnus() { return onUs; }

    public void setOnus(Object onUs) { this.onUs = onUs; }

    @Override
    public String toString() {
        // Joins every field except onUs in a fixed order, each value wrapped in single quotes. An
        // unset field shows as 'null', so a record with no first name ends with ,firstNameUser =
        // 'null', and a Double field holding 3.0 prints as '3.0'.
        return
                "Customer{" +
                        "mail = '" + mail + '\'' +
                        ",dateNaissance = '" + dateNaissance + '\'' +
                        ",city = '" + city + '\'' +
                        ",lastNameUser = '" + lastNameUser + '\'' +
                        ",titre = '" + titre + '\'' +
                        ",sexe = '" + sexe + '\'' +
                        ",type = '" + type + '\'' +
                        ",marche = '" + marche + '\'' +
                        ",lieuNaissance = '" + lieuNaissance + '\'' +
                        ",accountOfficier = '" + accountOfficier + '\'' +
                        ",strate = '" + strate + '\'' +
                        ",dateInscription = '" + dateInscription + '\'' +
                        ",cmpFacturation = '" + cmpFacturation + '\'' +
                        ",codePays = '" + codePays + '\'' +
                        ",residence = '" + residence + '\'' +
                        ",codeProduit = '" + codeProduit + '\'' +
                        ",numeroPieceIdentiteUser = '" + numeroPieceIdentiteUser + '\'' +
                        ",typePieceIdentiteUser = '" + typePieceIdentiteUser + '\'' +
                        ",civilite = '" + civilite + '\'' +
                        ",convention = '" + convention + '\'' +
                        ",radical = '" + radical + '\'' +
                        ",address3 = '" + address3 + '\'' +
                        ",emailUser = '" + emailUser + '\'' +
                        ",address2 = '" + address2 + '\'' +
                        ",address1 = '" + address1 + '\'' +
                        ",identifiant = '" + identifiant + '\'' +
                        ",fullName = '" + fullName + '\'' +
                        ",codePostal = '" + codePostal + '\'' +
                        ",sousMarche = '" + sousMarche + '\'' +
                        ",secteur = '" + secteur + '\'' +
                        ",emploi = '" + emploi + '\'' +
                        ",raisonSocialeNom = '" + raisonSocialeNom + '\'' +
                        ",nationality = '" + nationality + '\'' +
                        ",phone = '" + phone + '\'' +
                        ",name = '" + name + '\'' +
                        ",dependents = '" + dependents + '\'' +
                        ",telephoneUser = '" + telephoneUser + '\'' +
                        ",groupe = '" + groupe + '\'' +
                        ",raisonSocialeCode = '" + raisonSocialeCode + '\'' +
                        ",numeroPatente = '" + numeroPatente + '\'' +
                        ",statut = '" + statut + '\'' +
                        ",firstNameUser = '" + firstNameUser + '\'' +
                        ",tribunalCode = '" + tribunalCode + '\'' +
                        "}";
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors that would need the
     * CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 26 values: the 25 String fields, then onUs. The Parcel constructor reads them back by
     * position alone, so adding, removing or reordering a line here without the same change there
     * shifts every later field into the wrong slot. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mail);
        dest.writeString(dateNaissance);
        dest.writeString(city);
        dest.writeString(lastNameUser);
        dest.writeString(titre);
        dest.writeString(sexe);
        dest.writeString(lieuNaissance);
        dest.writeString(codePays);
        dest.writeString(residence);
        dest.writeString(numeroPieceIdentiteUser);
        dest.writeString(typePieceIdentiteUser);
        dest.writeString(civilite);
        dest.writeString(radical);
        dest.writeString(address3);
        dest.writeString(emailUser);
        dest.writeString(address2);
        dest.writeString(address1);
        dest.writeString(fullName);
        dest.writeString(codePostal);
        dest.writeString(emploi);
        dest.writeString(nationality);
        dest.writeString(phone);
        dest.writeString(dependents);
        dest.writeString(telephoneUser);
        dest.writeString(firstNameUser);
        // Writes null for an unset onUs so that readString returns null rather than the text
        // "null"; any other value is flattened to its toString text.
        dest.writeString(onUs == null ? null : onUs.toString());
    }

    /**
     * Android finds this public static field by the exact name CREATOR when it rebuilds a Customer
     * from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    /**
     * Replaces phone and telephoneUser with what PhoneUtils.moroccanPhoneNumber returns for each,
     * and keeps no copy of the received text. A later writeToParcel therefore carries the
     * rewritten numbers, and a second call feeds the already rewritten values back through the
     * same helper.
     */
    public void normalizePhone() {
        phone = PhoneUtils.moroccanPhoneNumber(phone);
        telephoneUser = PhoneUtils.moroccanPhoneNumber(telephoneUser);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Every Object field except onUs
     * stays null, and onUs ends up as a String or null.
     */
    public Customer(Parcel in) {
        mail = in.readString();
        dateNaissance = in.readString();
        city = in.readString();
        lastNameUser = in.readString();
        titre = in.readString();
        sexe = in.readString();
        lieuNaissance = in.readString();
        codePays = in.readString();
        residence = in.readString();
        numeroPieceIdentiteUser = in.readString();
        typePieceIdentiteUser = in.readString();
        civilite = in.readString();
        radical = in.readString();
        address3 = in.readString();
        emailUser = in.readString();
        address2 = in.readString();
        address1 = in.readString();
        fullName = in.readString();
        codePostal = in.readString();
        emploi = in.readString();
        nationality = in.readString();
        phone = in.readString();
        dependents = in.readString();
        telephoneUser = in.readString();
        firstNameUser = in.readString();
        onUs = in.readString();
    }
    /**
     * Leaves every field null; Gson uses a no-argument constructor like this one to create the
     * instance before it assigns the fields found in the JSON.
     */
    public Customer() {
    }
}
