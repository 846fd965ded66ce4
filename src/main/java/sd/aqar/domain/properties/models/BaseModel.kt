/*
 * Empty open class that Ad extends, giving models a common supertype.
 */
package sd.aqar.domain.properties.models

open class BaseModel
