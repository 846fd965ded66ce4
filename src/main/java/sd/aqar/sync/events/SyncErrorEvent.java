package sd.aqar.sync.events;

/**
 * Posted on the EventBus when a lookups sync fails, with the failure's message and the stage it
 * failed at.
 */
public class SyncErrorEvent {

    public enum Stage {
        FETCH_FROM_API
    }

    private final String message;
    private final Stage stage;

    public SyncErrorEvent(String message, Stage stage) {
        this.message = message;
        this.stage = stage;
    }

    public String getMessage() {
        return message;
    }

    public Stage getStage() {
        return stage;
    }
}
