/*
 * Carries a status id and supervisor notes, filled by Gson from status_id and supervisor_notes or
 * by the builder. Alongside them sit an approval note and a rejection note that only the
 * constructor sets. Only the two notes have getters.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

public class StatusNotes {
    @SerializedName("status_id")
    private int statusId;

    @SerializedName("supervisor_notes")
    private String supervisorNotes;

    private String approvalNote;
    private String rejectionNote;

    public StatusNotes(String approvalNote, String rejectionNote) {
        this.approvalNote = approvalNote;
        this.rejectionNote = rejectionNote;
    }

    public String getApprovalNote() {
        return approvalNote;
    }

    public String getRejectionNote() {
        return rejectionNote;
    }

    /**
     * Setters return the builder, so calls can be chained before build.
     */
    public static class StatusNotesBuilder {
        private int statusId;
        private String supervisorNotes;

        public StatusNotesBuilder setStatusId(int statusId) {
            this.statusId = statusId;
            return this;
        }
        public StatusNotesBuilder setSupervisorNotes(String supervisorNotes) {
            this.supervisorNotes = supervisorNotes;
            return this;
        }
        /**
         * Copies the builder's statusId (0 unless set) and supervisorNotes (null unless set) into
         * a new StatusNotes; each call returns a separate object.
         */
        public StatusNotes build(String approvalNote, String rejectionNote) {
            StatusNotes status = new StatusNotes(approvalNote, rejectionNote);
            status.statusId = this.statusId;
            status.supervisorNotes = this.supervisorNotes;
            return status;
        }
    }

}
