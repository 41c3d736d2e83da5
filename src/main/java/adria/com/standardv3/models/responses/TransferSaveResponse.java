/*
 * Holds the details of a saved transfer: source and target accounts, amount, dates, periodicity,
 * purpose, transfer type and an external flag. Unlike the annotated models beside it, these fields
 * carry no SerializedName. With Gson's default naming, JSON keys are matched to the Java field
 * names exactly as written, such as from_num_compte.
 */
package adria.com.standardv3.models.responses;

import adria.com.standardv3.models.requests.VirementType;

public class TransferSaveResponse extends BaseSaveResponse {
    /**
     * All ten values stay as text, so the amount and dates are neither parsed nor checked here.
     * Callers must convert them and must handle null when a key is missing.
     */
    public String amount,endDate,execDate,from,from_num_compte,periodicity,purpose,startDate,to,to_num_compte;
    public VirementType virementType;
    /**
     * This field is read by isExternal() and written by setExternal(). With default Gson naming
     * its JSON key is isExternal, not external.
     */
    public boolean isExternal;

    public String getAmount() {
        return amount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExecDate() {
        return execDate;
    }

    public String getFrom() {
        return from;
    }

    public String getFrom_num_compte() {
        return from_num_compte;
    }

    public String getPeriodicity() {
        return periodicity;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTo() {
        return to;
    }

    public String getTo_num_compte() {
        return to_num_compte;
    }

    public VirementType getVirementType() {
        return virementType;
    }

    public boolean isExternal() {
        return isExternal;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExecDate(String execDate) {
        this.execDate = execDate;
    }

    public void setExternal(boolean external) {
        isExternal = external;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFrom_num_compte(String from_num_compte) {
        this.from_num_compte = from_num_compte;
    }

    public void setPeriodicity(String periodicity) {
        this.periodicity = periodicity;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTo_num_compte(String to_num_compte) {
        this.to_num_compte = to_num_compte;
    }

    public void setVirementType(VirementType virementType) {
        this.virementType = virementType;
    }
}
