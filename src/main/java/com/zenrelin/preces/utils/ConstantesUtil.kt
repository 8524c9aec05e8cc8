/*
 * Gathers fixed values shared across the app: store and video links, splash delay, icon size,
 * string keys, and avatar codes with their drawables, all as read-only properties of one singleton
 * object.
 */
package com.zenrelin.preces.utils

import com.zenrelin.preces.R

object ConstantesUtil {

    val SITE_GILMAR_RODRIGUES_URL: String = "http://author-site.example/"
    val GOOGLE_PLAY_URL: String = "https://play.google.com/store/apps/"

    /**
     * Each value is a relative path with an id query; appended to GOOGLE_PLAY_URL, whose trailing
     * slash supplies the separator, it gives a full store address.
     */
    val COLETANIA_PRECES_PACKAGE: String = "details?id=com.zenrelin.preces"
    val JOANNA_ANGELIS_PACKAGE: String = "details?id=com.espirita.frases"
    val NOTICIAS_ZENRELIN_PACKAGE: String = "details?id=br.com.noticias.espirita"
    val DEV_PORTFOLIO_URL_PACKAGE: String = "dev?id=DEVELOPER_ID"
    val MUNDO_ESPIRITA_PACKAGE: String = "details?id=br.com.rss.espirita"

    val YOUTUBE_FEEMTV_URL: String = "https://www.youtube.com/channel/UChMAufu-Mxm98pWHWkK1ByA"
    val YOUTUBE_DESPERTAR_CONSCIENCIA_URL: String = "https://www.youtube.com/channel/UCcF34trz8gZlF6rthqYTiPA"


    // Tempo do Splash da Activity Splash (2 segundos)
    val SPLASH_MILLISECONDS: Long = 2000

    /**
     * Height and width are equal, giving a square 300 by 300 target.
     */
    val ALTURA_ICONE_PICASSO: Int = 300
    val LARGURA_ICONE_PICASSO: Int = 300

    val CATEGORY = "mCategory"
    val PRAYER = "prayer"
    val GENERAL = "general"
    val WHAT_SPIRITISM = "what_spiritism"
    val QUALITY_PRAYER = "quality_prayer"
    val GOSPEL_HOME = "gospel_home"
    val SCIENCE_SPIRITISMO = "science_spiritism"
    val ALLAN_KARDEC = "allan_kardec"

    val AVATAR_NAME = "avatar_name"
    val AVATAR_CODIGO = "avatar_codi"
    /**
     * Stored avatar codes. They are fixed numbers, not generated drawable ids, so a saved choice
     * stays valid in every build of the app; AVATARS maps each code to its drawable.
     */
    val AVATAR_MAN_ONE = 1
    val AVATAR_MAN_TWO = 2
    val AVATAR_MAN_THREE = 3
    val AVATAR_WOMAN_ONE = 4
    val AVATAR_WOMAN_TWO = 5
    val AVATAR_WOMAN_THREE = 6
    /**
     * Maps a stored code to its drawable; any code outside 1 to 6, such as the 0 that
     * PrefsUtil.getInt returns for a missing key, gives null from AVATARS[code].
     */
    val AVATARS = mapOf(AVATAR_MAN_ONE to R.drawable.avatar_man_one, AVATAR_MAN_TWO to R.drawable.avatar_man_two,
            AVATAR_MAN_THREE to R.drawable.avatar_man_three, AVATAR_WOMAN_ONE to R.drawable.avatar_woman_one,
            AVATAR_WOMAN_TWO to R.drawable.avatar_woman_two, AVATAR_WOMAN_THREE to R.drawable.avatar_woman_three)
}
