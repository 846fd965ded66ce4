/*
 * Defines a class with no fields or methods of its own.
 */
package sd.aqar.domain.properties.models;

public class EmptyPlaceholder {
}
