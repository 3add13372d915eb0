package unnamed

/** Why the widget tab shows its empty state (the widget list could not be fetched). */
enum class WidgetErrorType {
    NetworkError
}
