/*
 * Carries one batch's progress on a track as read-only properties.
 */
package co.classplus.app.data.model.studentprofile.batch

/**
 * Not a data class, so equality compares object identity.
 */
class BatchProgressModel(
    val id: String,
    val trackId: String,
    val trackTitle: String,
    val progress: Int,
    val isActive: Boolean
)
