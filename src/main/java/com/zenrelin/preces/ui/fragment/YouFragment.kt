/*
 * Runs the profile screen: it shows the saved name and avatar, and wires each text or button to an
 * action such as opening the profile editor, an external link, a store page, an email or a share
 * sheet. The avatar is refreshed in onResume rather than onActivityCreated, so changes saved in
 * ProfileUpdateActivity appear on return. Click listeners are attached once in onActivityCreated,
 * after the layout exists, because every setup method reads it through requireView.
 */
package com.zenrelin.preces.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zenrelin.preces.R
import com.zenrelin.preces.extensions.loadDrawable
import com.zenrelin.preces.extensions.openBrowser
import com.zenrelin.preces.extensions.sendEmail
import com.zenrelin.preces.extensions.share
import com.zenrelin.preces.ui.activity.ProfileUpdateActivity
import com.zenrelin.preces.utils.ConstantesUtil
import com.zenrelin.preces.utils.PrefsUtil
import de.hdodenhof.circleimageview.CircleImageView

class YouFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_you, container, false)
    }

    override fun onResume() {
        super.onResume()
        populationAvatar()
    }

    private fun populationAvatar() {
        // Each call builds a new PrefsUtil. Both values are read on every resume, so the view
        // follows the latest stored profile.
        val name: String = PrefsUtil().getString(ConstantesUtil.AVATAR_NAME)
        val avatar: Int = PrefsUtil().getInt(ConstantesUtil.AVATAR_CODIGO)
        // An empty name or a zero avatar code counts as unset and leaves the layout's default text
        // or image. Zero is never a valid avatar code.
        if(name.isNotEmpty()) {
            // Only a non-empty name is written, so clearing the stored name leaves whatever text
            // the view showed last.
            requireView().findViewById<TextView>(R.id.tv_name_you_fragment).text = name
        }
        if (avatar != 0) {
            // The stored code is used directly as an index into ConstantesUtil.AVATARS.
            requireView().findViewById<CircleImageView>(R.id.iv_avatar_you_fragment).loadDrawable(ConstantesUtil.AVATARS[avatar])
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureViews()
    }

    /**
     * Each call attaches one listener to a different view, so their order has no effect.
     */
    private fun configureViews() {
        gotoUpdateProfileOnClick()
        gotoEvaluateOnClick()
        gotoShareOnClick()
        gotoFeedbackOnClick()
        gotoFeemtvOnClick()
        gotoDespertaConciaOnClick()
        gotoJoannaAngelisOnClick()
        gotoNoticiasEspiritaOnClick()
        gotoMundoEspiritaOnClick()
        gotoSiteOnClick()
        gotoPortfolioOnClick()
        gotoWhatsapp()
    }

    private fun gotoUpdateProfileOnClick() {
        requireView().findViewById<Button>(R.id.btn_update_you_fragment).setOnClickListener {
            // Starting a separate activity pauses this fragment, and returning runs onResume,
            // which reloads the name and avatar.
            startActivity(Intent(activity, ProfileUpdateActivity::class.java))
        }
    }

    private fun gotoDespertaConciaOnClick() {
        requireView().findViewById<TextView>(R.id.tv_to_despertar_conciencia_you_fragmet).setOnClickListener {
            // openBrowser is called on the fragment itself with the complete URL.
            this.openBrowser(ConstantesUtil.YOUTUBE_DESPERTAR_CONSCIENCIA_URL)
        }
    }

    private fun gotoFeemtvOnClick() {
        requireView().findViewById<TextView>(R.id.tv_feemt_play_you_fragmet).setOnClickListener {
            this.openBrowser(ConstantesUtil.YOUTUBE_FEEMTV_URL)
        }
    }

    private fun gotoFeedbackOnClick() {
        requireView().findViewById<TextView>(R.id.tv_feedback_you_fragmet).setOnClickListener {
            this.sendEmail()
        }
    }

    private fun gotoEvaluateOnClick() {
        requireView().findViewById<TextView>(R.id.tv_evaluate_you_fragmet).setOnClickListener {
            // Store links join a base URL constant with a package constant. The evaluate and share
            // actions both point at the same package.
            this.openBrowser("${ConstantesUtil.GOOGLE_PLAY_URL}${ConstantesUtil.COLETANIA_PRECES_PACKAGE}")
        }
    }

    private fun gotoJoannaAngelisOnClick() {
        requireView().findViewById<TextView>(R.id.tv_app_joanna_angeles_you_fragmet).setOnClickListener {
            this.openBrowser("${ConstantesUtil.GOOGLE_PLAY_URL}${ConstantesUtil.JOANNA_ANGELIS_PACKAGE}")
        }
    }

    private fun gotoNoticiasEspiritaOnClick() {
        requireView().findViewById<TextView>(R.id.tv_app_noticias_espirita_you_fragmet).setOnClickListener {
            this.openBrowser("${ConstantesUtil.GOOGLE_PLAY_URL}${ConstantesUtil.NOTICIAS_ZENRELIN_PACKAGE}")
        }
    }

    private fun gotoMundoEspiritaOnClick() {
        requireView().findViewById<TextView>(R.id.tv_app_mundo_espirita_you_fragmet).setOnClickListener {
            this.openBrowser("${ConstantesUtil.GOOGLE_PLAY_URL}${ConstantesUtil.MUNDO_ESPIRITA_PACKAGE}")
        }
    }

    private fun gotoShareOnClick() {
        requireView().findViewById<TextView>(R.id.tv_share_you_fragmet).setOnClickListener {
            // The shared text is the app's name from resources, a colon and a space, then the
            // store link.
            this.share("${getString(R.string.app_name)}: ${ConstantesUtil.GOOGLE_PLAY_URL}${ConstantesUtil.COLETANIA_PRECES_PACKAGE}")
        }
    }

    private fun gotoSiteOnClick() {
        requireView().findViewById<TextView>(R.id.tv_contact_site_fragmet).setOnClickListener {
            this.openBrowser(ConstantesUtil.SITE_GILMAR_RODRIGUES_URL)
        }
    }

    private fun gotoPortfolioOnClick() {
        requireView().findViewById<TextView>(R.id.tv_contact_portfolio_you_fragmet).setOnClickListener {
            this.openBrowser("${ConstantesUtil.GOOGLE_PLAY_URL}${ConstantesUtil.DEV_PORTFOLIO_URL_PACKAGE}")
        }
    }

    private fun gotoWhatsapp() {
        requireView().findViewById<TextView>(R.id.tv_whatsapp_you_fragmet).setOnClickListener {
            // The query text is percent-encoded in place, where %20 stands for a space.
            val url = "https://api.whatsapp.com/send?phone=5500000000000&text=Ol\u00e1,%20tudo%20bem."
            // ACTION_VIEW with only a data URI lets the system choose the installed app that
            // handles the link.
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
    }
}
