/*
 * Shows a blocking screen whose header, body text and button label come from an UpdateBlock, and
 * whose button opens that block's link. newInstance copies the UpdateBlock fields into the
 * arguments bundle, and bindUI reads them back under the same keys, so the two sides must use
 * matching keys.
 */
package com.solvonia.app.presentation.scene.landing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solvonia.app.databinding.FragmentBlockAppBinding
import com.solvonia.app.model.data.UpdateBlock
import com.solvonia.app.presentation.base.BaseFragment

import io.reactivex.disposables.CompositeDisposable

class BlockAppFragment: BaseFragment() {
    /**
     * Set only between onCreateView and onDestroyView; mBinding throws if it is read outside that
     * span.
     */
    private var binding: FragmentBlockAppBinding? = null
    private val mBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBlockAppBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun bindUI(disposable: CompositeDisposable) {
        // The link is read and parsed only when the button is tapped, then opened with an
        // ACTION_VIEW intent.
        mBinding.linkButton.setOnClickListener {
            try {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(requireArguments().getString(BTN_LINK)))
                startActivity(i)
            } catch (e: Exception) {

            }
        }
        mBinding.linkButton.text = requireArguments().getString(BTN_HEADER)
        mBinding.header.text = requireArguments().getString(HEADER)
        mBinding.mainText.text = requireArguments().getString(MAIN_TEXT)
    }

    companion object {

        /**
         * Argument keys written by newInstance and read back in bindUI.
         */
        const val BTN_LINK = "BTN_LINK"
        const val BTN_HEADER = "BTN_HEADER"
        const val MAIN_TEXT = "MAIN_TEXT"
        const val HEADER = "HEADER"

        fun newInstance(updateBlock: UpdateBlock): BlockAppFragment {
            val bundle = Bundle().apply {
                putString(BTN_LINK, updateBlock.btnLink)
                putString(BTN_HEADER, updateBlock.btnHeader)
                putString(MAIN_TEXT, updateBlock.mainText)
                putString(HEADER, updateBlock.header)
            }
            return BlockAppFragment().apply {
                arguments = bundle
            }
        }
    }
}
