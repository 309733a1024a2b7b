/*
 * Supplies the class names that Logger skips when it derives its log tag from the stack trace.
 */
package app.common

object LoggerInit : () -> List<String> {
    override fun invoke(): List<String> {
        return listOf(Logger::class.java.name, "com.evritro.totsuura.core.util.tool.Logger")
    }
}
