/*
 * Passes a batch of statuses to the repository's addAll and returns that Observable unchanged. The
 * nested batch class only carries the list.
 */
package sd.aqar.domain.statuses;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Status;

/**
 * Adds a batch of {@link Status} to the {@link StatusRepository}.
 */
public class StatusUploader {

    private StatusRepository repository;

    public StatusUploader(StatusRepository repository) {
        this.repository = repository;
    }

    /**
     * Does no work itself. Whether the add runs at call time or on subscription depends on the
     * Observable the repository returns.
     */
    public Observable<Void> uploadStatuses(StatusBatch statusBatch) {
        return repository.addAll(statusBatch.getStatuses());
    }

    public static class StatusBatch {

        private List<Status> statuses;

        public StatusBatch(List<Status> statuses) {
            this.statuses = statuses;
        }

        public List<Status> getStatuses() {
            return statuses;
        }
    }
}
