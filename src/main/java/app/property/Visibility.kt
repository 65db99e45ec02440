/*
 * Enumerates four visibility levels a declaration can have.
 */
package app.property

public enum class Visibility {

    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
