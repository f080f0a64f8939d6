/*
 * Hosts two note views in one container and toggles between them with a pair of checkable tabs.
 * Both fragments are created once in initViewAndData. After that they are only hidden or shown, so
 * each keeps its state when the user switches back.
 */
package com.example.pklibrary.activity

import androidx.fragment.app.Fragment
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.SimpleBaseViewModel
import com.example.pklibrary.databinding.ActivityNoteBinding
import com.example.pklibrary.fragment.NoteDefaultShowFragment
import com.example.pklibrary.fragment.NoteListShowFragment

class NoteActivity : BaseActivity<ActivityNoteBinding, SimpleBaseViewModel>() {
    private lateinit var defaultFragment: NoteDefaultShowFragment
    private lateinit var listFragment: NoteListShowFragment
    /**
     * Tracks the visible fragment; it is null only before the first switch.
     */
    private var currentFragment: Fragment? = null

    override fun getViewBinding(): ActivityNoteBinding {
        return ActivityNoteBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        defaultFragment = NoteDefaultShowFragment()
        listFragment = NoteListShowFragment()
        switchFragment(defaultFragment)
    }

    override fun initClick() {
        binding.back.setOnClickListener { finish() }
        binding.tvDefaultShow.setOnClickListener {
            // Both check states are set by hand so exactly one tab appears checked.
            binding.tvDefaultShow.isChecked = true
            binding.tvNoteShow.isChecked = false
            switchFragment(defaultFragment)
        }
        binding.tvNoteShow.setOnClickListener {
            binding.tvDefaultShow.isChecked = false
            binding.tvNoteShow.isChecked = true
            switchFragment(listFragment)
        }
    }

    /**
     * Example: with the default shown, tapping notes hides the default and adds the list fragment;
     * tapping default again hides the list and shows the default without re-adding it. Choosing
     * the fragment already shown does nothing and commits no transaction.
     */
    private fun switchFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment == null) {
            currentFragment = fragment
            transaction.add(R.id.frame, fragment).show(fragment).commit()
        } else if (currentFragment !== fragment) {
            transaction.hide(currentFragment!!)
            currentFragment = fragment
            // isAdded keeps a fragment from being added to the container a second time.
            if (!fragment.isAdded) {
                transaction.add(R.id.frame, fragment).show(fragment).commit()
            } else {
                transaction.show(fragment).commit()
            }
        }
    }

    override fun getViewModel(): Class<SimpleBaseViewModel> {
        return SimpleBaseViewModel::class.java
    }

    override fun initModel() {
    }
}
