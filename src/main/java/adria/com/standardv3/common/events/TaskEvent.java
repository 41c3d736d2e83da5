/*
 * Carries three independent flags about a task (signed, saved and canceled), each false until set
 * and readable through the public fields or the accessors. Nothing links the flags, so several can
 * be true at once.
 */
package adria.com.standardv3.common.events;

public class TaskEvent {
    public boolean signed;
    public boolean saved;
    public boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isSaved() {
        return saved;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }
}
