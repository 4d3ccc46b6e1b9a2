package ads.nativead

/** The interstitial session of a screen (attach it, then showAndNavigate); see InterstitialAdHelper. */
class SessionHelper : InterstitialAdHelper()
