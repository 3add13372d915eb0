package unnamed

/**
 * A stroke cell's link to the stroke list (MultiTypeAdapter kind 13) of PictureEffectSettingActivity:
 * a picked colour (DispatchListener kind 3) or stroke (LambdaDispatcher2 kind 14) reaches the
 * screen through host's owner.
 */
class PictureEffectHolder(@JvmField val host: MultiTypeAdapter)
