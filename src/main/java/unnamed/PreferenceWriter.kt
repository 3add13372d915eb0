package unnamed

class PreferenceWriter(private val value: String, private val kind: Int) : (ConfigBuilder) -> Unit {
    override fun invoke(configBuilder: ConfigBuilder) {
        // Kind 0 sets accessibility. Kind 1 sets shell and updates the version. Any other kind
        // sets shell only.
        when (kind) {
            0 -> configBuilder[ConfigKeys.accessibility] = value
            1 -> {
                configBuilder[ConfigKeys.shell] = listOf(value)
                ConfigPrefs.updateVersion(configBuilder, 0x5)
            }
            else -> configBuilder[ConfigKeys.shell] = listOf(value)
        }
    }
}
