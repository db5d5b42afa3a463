/*
 * Shows a suspension notice built from a DialogBundle passed in the fragment arguments.
 * onCreateView reads the bundle and inflates the view binding, and onViewCreated then fills the
 * serial and support rows from the bundle's activation data. The bundle must therefore be read
 * before the views are filled. removeChildDialog lets back-press handling drop a child dialog
 * found by its tag.
 */
package com.lorranix.omegatv.auth.ui.b2c.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorranix.common.extensions.insertEvery
import com.lorranix.omegatv.auth.ui.b2c.DialogBundle
import com.lorranix.omegatv.auth.ui.databinding.FragmentSuspendBinding

class SuspendMessageFragment : Fragment(), ChangeDataDailog {
    companion object {

    }

    private var dialogBundle: DialogBundle? = null

    private var binding: FragmentSuspendBinding? = null
    private val tag = "MESSAGE"

    // Removes the child message dialog, if one is shown
    internal fun removeChildDialog() {
        childFragmentManager.findFragmentByTag(tag)?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commit()
            // Runs the removal now rather than later, so a lookup right after this call no longer
            // finds the dialog.
            childFragmentManager.executePendingTransactions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{

        this.arguments?.let {
            // From API 33 the typed getParcelable overload is used, and older releases use the
            // deprecated one; either way the !! throws if arguments exist but hold no
            // "dialogBundle" entry.
            dialogBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("dialogBundle", DialogBundle::class.java)!!
            else
                @Suppress("DEPRECATION")
                it.getParcelable<DialogBundle>("dialogBundle")!!
        }


        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSuspendBinding.inflate(inflater, container, false)


        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogBundle?.activationData?.let { act->
            act.uniq?.let {
                // The !! throws if insertEvery returns null for this id.
                val uniq = it.insertEvery(
                    4,
                    "-"
                )!!
                binding?.serialView?.setUniq(uniq)
            }
        }
        dialogBundle?.activationData?.let { act->
            act.contact?.let { con->
                binding?.supportView?.setWebOrGone(con.url)
                binding?.serialView?.setWebOrGone(con.url)
                // The support row below the device id shows the company's phone numbers beside the web
                // address, under its one label; the notice's own phone row is hidden. An empty list leaves
                // the phone fields as they were.
                con.phones?.let { phones->
                    if (phones.isNotEmpty()) {
                        binding?.supportView?.setPhoneOrGone(phones.joinToString(", "))
                        binding?.suspendView?.setPhoneOrGone(null)
                        // The serial row gets only the first number, not the joined list.
                        binding?.serialView?.setPhoneOrGone(phones[0])
                    }
                }
            }
        }
    }

    override fun updateDialogBundle(dialogBundle: DialogBundle) {

    }
}
