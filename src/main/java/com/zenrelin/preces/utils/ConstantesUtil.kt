package com.zenrelin.preces.utils

import com.zenrelin.preces.R

object ConstantesUtil {

    val SITE_GILMAR_RODRIGUES_URL: String = "http://author-site.example/"
    val GOOGLE_PLAY_URL: String = "https://play.google.com/store/apps/"

    val COLETANIA_PRECES_PACKAGE: String = "details?id=com.zenrelin.preces"
    val JOANNA_ANGELIS_PACKAGE: String = "details?id=com.espirita.frases"
    val NOTICIAS_ZENRELIN_PACKGE: String = "details?id=br.com.noticias.espirita"
    val DEV_PROTFOLI_URL_PACKGE: String = "dev?id=DEVELOPER_ID"
    val MUNDO_ESPIRITA_PACKGE: String = "details?id=br.com.rss.espirita"

    val YOUTUBE_FEEMTV_URL: String = "https://www.youtube.com/channel/UChMAufu-Mxm98pWHWkK1ByA"
    val YOUTUBE_DSPERTAR_CONSIENCIA_URL: String = "https://www.youtube.com/channel/UCcF34trz8gZlF6rthqYTiPA"


    // Tempo do Splash da Activity Splash (2 segundos)
    val SPLASH_SECONDS: Long = 2000

    val ALTURA_ICONE_PICASSO: Int = 300
    val LARGURA_ICONE_PICASSO: Int = 300

    val CATEGORY = "mCategory"
    val PRAYER = "prayer"
    val GENERAL = "general"
    val WHAT_SPIRITISM = "what_spiritism"
    val QUALITY_PRAYER = "quality_prayer"
    val GOSPEL_HOME = "gospel_home"
    val SCIENCE_SPIRITISMO = "science_spiritism"
    val ALLAN_KERDEC = "allan_kardec"

    val AVATAR_NAME = "avatar_name"
    val AVATAR_CODIGO = "avatar_codi"
    /**
     * These are generated drawable resource ids, not fixed numbers, so they can differ between
     * builds of the app.
     */
    val AVATAR_MAN_ONE = R.drawable.avatar_man_one
    val AVATAR_MAN_TWO = R.drawable.avatar_man_two
    val AVATAR_MAN_THREE = R.drawable.avatar_man_three
    val AVATAR_WOMAN_ONE = R.drawable.avatar_woman_one
    val AVATAR_WOMAN_TWO = R.drawable.avatar_woman_two
    val AVATAR_WOMAN_THREE = R.drawable.avatar_woman_three
}
