/*
 * Edits the profile name and avatar kept in PrefsUtil preferences. onCreate first fills the views
 * from the saved values, then wires the avatar thumbnails and the save button. Tapping a thumbnail
 * only previews the image and remembers its constant in imageAvatar. Save writes a non-empty name
 * and a non-zero avatar constant, keeps any stored value the user did not change, and finishes.
 */
package com.zenrelin.preces.ui.activity

import android.os.Bundle
import android.view.MenuItem

import com.zenrelin.preces.R
import com.zenrelin.preces.extensions.string
import com.zenrelin.preces.extensions.loadDrawable
import com.zenrelin.preces.utils.ConstantesUtil
import com.zenrelin.preces.utils.PrefsUtil

import kotlinx.android.synthetic.main.activity_profile_update.*

class ProfileUpdateActivity : BaseActivity() {
    // Avatar constant chosen by the user; 0 means none selected
    private var imageAvatar = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_update)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        configureViews()
    }

    private fun configureViews() {
        populationViews()
        selectAvatar()
        save()
    }

    private fun save() {
        btn_update_profile_activity.setOnClickListener {
            val name = edt_name_profile_update_activity.string
            // An empty field is not written, so clearing the name does not erase the stored one.
            if (name.isNotEmpty()) {
                PrefsUtil().setString(ConstantesUtil.AVATAR_NAME, name)
            }

            // imageAvatar stays 0 unless a thumbnail was tapped in this session, so the stored
            // code is kept.
            if (imageAvatar != 0) {
                PrefsUtil().setInt(ConstantesUtil.AVATAR_CODIGO, imageAvatar)
            }

            finish()
        }
    }

    private fun populationViews() {
        val nameAvatar = PrefsUtil().getString(ConstantesUtil.AVATAR_NAME)
        val codeAvatar = PrefsUtil().getInt(ConstantesUtil.AVATAR_CODIGO)


        if (nameAvatar.isNotEmpty()) {
            edt_name_profile_update_activity.setText(nameAvatar)
        }

        // A stored code of 0 means no avatar; any other code is looked up in
        // ConstantesUtil.AVATARS to get the drawable.
        if (codeAvatar != 0) {
            iv_avatar_profile_update_activity.loadDrawable(ConstantesUtil.AVATARS[codeAvatar])
        }

    }

    // Each thumbnail pairs a drawable with its constant, and the last tap before saving wins.
    private fun selectAvatar() {
        iv_avatar_man_one_profile.setOnClickListener {
            addAvatar(R.drawable.avatar_man_one, ConstantesUtil.AVATAR_MAN_ONE)
        }

        iv_avatar_man_two_profile.setOnClickListener {
            addAvatar(R.drawable.avatar_man_two, ConstantesUtil.AVATAR_MAN_TWO)
        }

        iv_avatar_man_three_profile.setOnClickListener {
            addAvatar(R.drawable.avatar_man_three, ConstantesUtil.AVATAR_MAN_THREE)
        }

        iv_avatar_woman_one_profile.setOnClickListener {
            addAvatar(R.drawable.avatar_woman_one, ConstantesUtil.AVATAR_WOMAN_ONE)
        }

        iv_avatar_woman_two_profile.setOnClickListener {
            addAvatar(R.drawable.avatar_woman_two, ConstantesUtil.AVATAR_WOMAN_TWO)
        }

        iv_avatar_woman_three_profile.setOnClickListener {
            addAvatar(R.drawable.avatar_woman_three, ConstantesUtil.AVATAR_WOMAN_THREE)
        }
    }

    private fun addAvatar(avatar: Int, avatarConstante: Int) {
        iv_avatar_profile_update_activity.loadDrawable(avatar)
        imageAvatar = avatarConstante
    }

    // Leaving by the Up arrow finishes without saving the current selection.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
