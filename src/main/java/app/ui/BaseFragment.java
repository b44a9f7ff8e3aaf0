/*
 * Fragment base whose hooks return false, meaning not handled, unless overridden.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

	public boolean onBackPressed(){
		return false;
	}

	public boolean dismissAppList() {
		return false;
	}
}
