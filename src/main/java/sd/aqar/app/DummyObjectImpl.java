/*
 * A stateless class whose only behaviour is returning a fixed label from toString.
 */
package sd.aqar.app;

public class DummyObjectImpl {

    @Override
    public String toString() {
        return "DummyObject Production Impl";
    }
}
