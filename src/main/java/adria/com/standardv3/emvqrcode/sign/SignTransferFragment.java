/*
 * Shows a saved transfer that is waiting for signature and lets the user sign or cancel it through
 * the shared SignTransferPresenter. The caller passes in a TransferSaveResponse with
 * setTransfersSaveResponse before the view is created. onCreateView then fills the labels from it
 * and binds the presenter. signDemand and cancelDemand build requests from the same response and
 * pick an endpoint name from its transfer type and whether it is external. The presenter reports
 * back through the SignTransferView callbacks, which hide the loading dialog and then show a toast
 * or a success dialog, or close the activity.
 */
package adria.com.standardv3.emvqrcode.sign;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adriabase.BaseSignFragment;
import adria.com.standardv3.common.dialogs.PopupInfos;
import adria.com.standardv3.common.sign.SignSuccessFragment;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;
import adria.com.standardv3.models.responses.TransferSaveResponse;
import adria.com.standardv3.utils.TextUtilsFormat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import unnamed.ErrorReporter;

public class SignTransferFragment extends BaseSignFragment implements SignTransferView {

	@BindView(R.id.from_label_v)
	public TextView fromV;

	@BindView(R.id.to_label_v)
	public TextView toV;

	@BindView(R.id.amount_label_v)
	public TextView amountV;

	@BindView(R.id.purpose_label_v)
	public TextView purposeV;

	@BindView(R.id.execution_date_label_v)
	public TextView execDateV;

	@BindView(R.id.start_date_label_v)
	public TextView startDateV;

	@BindView(R.id.end_date_label_v)
	public TextView endDate;

	@BindView(R.id.perdicity_date_label_v)
	public TextView periodicityV;

	@BindView(R.id.end_date_container)
	public LinearLayout end_date_container;

	@BindView(R.id.periodicity_container)
	public LinearLayout periodicity_container;

	@BindView(R.id.execution_container)
	public LinearLayout date_execution_container;

	@BindView(R.id.start_date_container)
	public LinearLayout date_debut_container;

	@BindView(R.id.form_container_sv)
	public ScrollView scroll_information;

	@BindView(R.id.from_num_compte)
	public TextView from_num_compte;

	@BindView(R.id.to_num_compte)
	public TextView to_num_compte;

	/**
	 * The transfer being signed. It is set through setTransfersSaveResponse and read by
	 * displayData, signDemand, cancelDemand and showSuccessSignTransfer, so it must be set before
	 * the view is created.
	 */
	public TransferSaveResponse transfersSaveResponse;

	@BindView(R.id.tansaction_save_icon)
	public ImageView tansactionSaveIcon;

    @BindViews({R.id.start_date_container, R.id.end_date_container, R.id.periodicity_container})
    public List<View> layouts;

	/**
	 * The same singleton is held by every instance of this fragment; it is bound in onCreateView
	 * and unbound in onDestroy.
	 */
	public SignTransferPresenter presenter;

	public SignTransferFragment() {
		super();
	}


	/**
	 * Instead of closing directly, this asks for confirmation through a PopupInfos built with this
	 * fragment and the close_sign_transaction text.
	 */
	@Override
	@OnClick(R.id.close_icon)
	public void close(){
		(new PopupInfos(getActivity(),this,getResources().getString(R.string.close_sign_transaction))).show();
	}

	public void displayData()
	{

		// Hides the rows that do not apply to the transfer type. Type N hides the execution,
		// start, end and periodicity rows, and type D keeps only the execution date row. Type P,
		// or any other value, leaves every row as the layout has it.
		switch (transfersSaveResponse.getVirementType()) {
			case VIREMENT_TYPE_N:
				end_date_container.setVisibility(View.GONE);
				periodicity_container.setVisibility(View.GONE);
				date_execution_container.setVisibility(View.GONE);
				date_debut_container.setVisibility(View.GONE);
				break;
				
			case VIREMENT_TYPE_P:
				break;
			case VIREMENT_TYPE_D:
				end_date_container.setVisibility(View.GONE);
				date_debut_container.setVisibility(View.GONE);
				periodicity_container.setVisibility(View.GONE);
				break;
			default:
				break;
		}
		fromV.setText(transfersSaveResponse.getFrom());
		toV.setText(transfersSaveResponse.getTo());
		// The formatted amount gets a fixed " MAD" suffix, and every label is filled whether or
		// not its row was hidden above.
		amountV.setText(TextUtilsFormat.replaceToAmount(transfersSaveResponse.getAmount()) +" MAD");
		purposeV.setText(transfersSaveResponse.getPurpose());
		execDateV.setText(transfersSaveResponse.getExecDate());
		startDateV.setText(transfersSaveResponse.getExecDate());
		endDate.setText(transfersSaveResponse.getEndDate());
		periodicityV.setText(transfersSaveResponse.getPeriodicity());
		from_num_compte.setText(transfersSaveResponse.getFrom_num_compte());
		to_num_compte.setText(transfersSaveResponse.getTo_num_compte());
	}

	@Override
	public int getViewId() {
		return R.layout.sign_transfer_layout;
	}


	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// displayData writes to the view fields, so it runs only after super.onCreateView has
		// returned the view.
		View view =   super.onCreateView(inflater, container, savedInstanceState);

		displayData();

		// The presenter is bound after the labels are filled. Because the same instance is reused
		// across fragments, binding here points its callbacks at this fragment.
		presenter = SignTransferPresenter.getInstance();
		presenter.bind(this);
		return view;
	}


	@Override
	public void onDestroy() {
		// Unbinding first stops presenter callbacks from reaching a fragment that is being
		// destroyed; after that the loading dialog is dismissed and dropped.
		presenter.unbind();
		super.onDestroy();
		if(dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public void setTransfersSaveResponse(TransferSaveResponse saveResponse) {
		// Stores the response both in this field and in the saveResponse field inherited from the
		// base fragment, so both refer to the same object.
		this.saveResponse = this.transfersSaveResponse = saveResponse;
	}

	@Override
	public void cancelRequest() {
		// Cancels only the request the presenter started last; Retrofit then reports it through
		// the failure callback as cancelled, which leads to showCancelRequest.
		presenter.cancelCurrentRequest();
	}

	@Override
	public void showErrorSignTransfer(BaseSignResponse response) {
		dialog.hide();
		Toast.makeText(getActivity(),response.getCodeErreur(),Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showErrorSignTransfer() {
		dialog.hide();
		Toast.makeText(getActivity(),R.string.error_message,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showErrorCancelTransfer(BaseCancelRS rs) {
		dialog.hide();
		Toast.makeText(getActivity(),rs.getCodeErreur(),Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showErrorCancelTransfer() {
		dialog.hide();
		Toast.makeText(getActivity(),R.string.error_message,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showCancelRequest() {
		dialog.hide();
		Toast.makeText(getActivity(),"Demande annulée",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showError(String message) {
	}

    @Override
    public void showErrorMessage(Throwable t,int continueFlag) {
        ErrorReporter.report(this, t,continueFlag);
    }

	@Override
	public void showLoading() {
		dialog.show();
	}

	@Override
	public void showSuccessCancelTransfer(BaseCancelRS rs) {
		// The base fragment's onCancelDemand runs before the loading dialog is hidden. When the
		// is_tablet resource is false the activity is finished; otherwise it stays open.
		onCancelDemand();
		dialog.hide();
		Toast.makeText(getActivity(), R.string.virement_abandonne_success,Toast.LENGTH_SHORT).show();
		if(!getResources().getBoolean(R.bool.is_tablet))
			getActivity().finish();
	}

	@Override
	public void showSuccessSignTransfer(BaseSignResponse response) {
		// After the base hook runs and the loading dialog is hidden, a SignSuccessFragment dialog
		// is shown with the server response and the transfer's request reference.
		onSignDemand();
		dialog.hide();

		FragmentManager fm = getActivity().getSupportFragmentManager();
		SignSuccessFragment successFragment = SignSuccessFragment.newInstance(true);
		successFragment.setTransactionSignResponse(response);
		successFragment.setReference(transfersSaveResponse.getReferenceDemande());
		successFragment.show(fm, "transaction_sign_success_fragment");
	}

	@Override
	public void signDemand() {

		// The password comes from the base fragment's password field, and the id, task id and
		// version come from the saved transfer.
		BaseSignRQ signRQ = new BaseSignRQ();
		signRQ.setJpassword(adriaPasswordField.getPassword());
		signRQ.setId(transfersSaveResponse.getIdTransfer());
		signRQ.setTaskId(transfersSaveResponse.getTaskId());
		signRQ.setVersion(transfersSaveResponse.getVersion());

		// The request name depends on type and isExternal. N and D share
		// "virBeneficiaireMultiDevise" when external and "virCompteCompteMultiDevise" otherwise,
		// while P uses "virPermanentMultiDevise" or "virPermanentCAC". For example, an internal
		// type D transfer is signed under "virCompteCompteMultiDevise". Any other type sends
		// nothing and shows no loading dialog.
		switch (transfersSaveResponse.getVirementType()) {
			case VIREMENT_TYPE_N:
                if(transfersSaveResponse.isExternal())
                    presenter.signTransfer("virBeneficiaireMultiDevise", signRQ);
                else
                    presenter.signTransfer("virCompteCompteMultiDevise", signRQ);
				break;
			case VIREMENT_TYPE_P:
				if(transfersSaveResponse.isExternal())
					presenter.signTransfer("virPermanentMultiDevise", signRQ);
				else
                    presenter.signTransfer("virPermanentCAC", signRQ);
				break;
			case VIREMENT_TYPE_D:
                if(transfersSaveResponse.isExternal())
                    presenter.signTransfer("virBeneficiaireMultiDevise", signRQ);
				else
					presenter.signTransfer("virCompteCompteMultiDevise", signRQ);
				break;
			default:
				break;
		}
	}

	@Override
	public void cancelDemand() {
		// cancelRQ is final so the button listener below can capture it. It is built before the
		// user is asked, but it is sent only if the user taps yes.
		final BaseCancelRQ cancelRQ = new BaseCancelRQ();
		cancelRQ.setVersion(transfersSaveResponse.getVersion());
		cancelRQ.setIdTransfer(transfersSaveResponse.getIdTransfer());
		cancelRQ.setTaskId(transfersSaveResponse.getTaskId());

		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
		(builder).setMessage(getString(R.string.annuler_transaction_message));
		builder.setPositiveButton(R.string.oui, new DialogInterface.OnClickListener() {
			// Inside this listener the parameter named dialog hides the fragment's loading dialog
			// field; the presenter's showLoading still uses the field.
			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Uses the same type-to-name mapping as signDemand, so a transfer is cancelled
				// under the same name it would be signed with.
				switch (transfersSaveResponse.getVirementType()) {
					case VIREMENT_TYPE_N:
					case VIREMENT_TYPE_D:
						if(transfersSaveResponse.isExternal())
							presenter.cancelTransfer("virBeneficiaireMultiDevise", cancelRQ);
						else
							presenter.cancelTransfer("virCompteCompteMultiDevise", cancelRQ);
						break;
					case VIREMENT_TYPE_P:
						if(transfersSaveResponse.isExternal())
							presenter.cancelTransfer("virPermanentMultiDevise", cancelRQ);
						else
							presenter.cancelTransfer("virPermanentCAC", cancelRQ);
						break;
					default:
						break;
				}

			}
		});

		// The no button has an empty listener, so tapping it only closes the confirmation and
		// sends nothing.
		builder.setNegativeButton(R.string.non, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		builder.show();
	}
}
