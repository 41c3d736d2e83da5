/*
 * Shows the selected account and a menu of operations on it, and each entry opens the matching
 * screen. Every go* method picks between two routes. On a landscape tablet hosted by MainActivity,
 * it adds the target fragment to main_content through Utils.addFragment. Otherwise it starts a
 * separate activity with the account in the ACCOUNT extra. The account is written into the
 * arguments by newInstance and read back in onCreateView, so the go* methods rely on onCreateView
 * having run first.
 */
package adria.com.standardv3.operations;

import adria.com.standardv3.R;
import adria.com.standardv3.bankcheck.save.OrderBankCheckActivity;
import adria.com.standardv3.bankcheck.save.OrderBankCheckFragment;
import adria.com.standardv3.checkbook.save.OrderCheckbookActivity;
import adria.com.standardv3.checkbook.save.OrderCheckbookFragment;
import adria.com.standardv3.common.adriabase.BaseFragment;
import adria.com.standardv3.common.ui.AccountView;
import adria.com.standardv3.common.utils.Utils;
import adria.com.standardv3.historic.HistoricActivity;
import adria.com.standardv3.historic.HistoricFragment;
import adria.com.standardv3.home.MainActivity;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.mvt.account.AccountMvtActivity;
import adria.com.standardv3.mvt.account.AccountMvtFragment;
import adria.com.standardv3.mvt.editMvt.EditMvtActivity;
import adria.com.standardv3.mvt.editMvt.EditMvtFragment;
import adria.com.standardv3.operationphonerefill.MenuRechargeActivity;
import adria.com.standardv3.operationphonerefill.recharge.RechargeTelFragment;
import adria.com.standardv3.statement.find.FindStatementsActivity;
import adria.com.standardv3.statement.find.FindStatementsFragment;
import adria.com.standardv3.unpaid.UnpaidActivity;
import adria.com.standardv3.unpaid.UnpaidFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class OperationFragment extends BaseFragment {

  @BindView(R.id.account_view) public AccountView accountView;
  /**
   * Null until onCreateView reads it from the arguments; the go* methods pass it on unchanged.
   */
  public Account account;


  /**
   * Both conditions are needed. The host check is what lets the go* methods cast getActivity() to
   * MainActivity. Inside OperationActivity, the activity route is used even on a landscape tablet.
   */
  private boolean isTabletLandMode() {
    return     getContext().getResources().getBoolean(R.bool.is_tablet_landscape)
        && getActivity() instanceof MainActivity;
  }

  /**
   * Stores the account under the same ACCOUNT key that onCreateView reads; a null account is
   * accepted here.
   */
  public static OperationFragment newInstance(Account account) {
    Bundle args = new Bundle();
    args.putParcelable("ACCOUNT", account);
    OperationFragment fragment = new OperationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public String getTitle() {
    return getResources().getString(R.string.operations_sur_compte);
  }

  /**
   * Each click handler below is wired by OperationFragment_ViewBinding and only forwards to its
   * go* method.
   */
  @OnClick(R.id.linear_accounts_historique) public void geToHistorique() {
    goHistoriqueAccount();
  }

  public void goHistoriqueAccount() {
    // The fragment branch is taken only when the host is MainActivity and the tablet landscape flag
    // is set, so the cast below always holds.
    if (isTabletLandMode()) {
      // The history fragment gets no account, while the activity route passes it in the extra.
      HistoricFragment fragment =
          HistoricFragment.newInstance();
      Utils.addFragment((MainActivity) getActivity(), fragment, R.id.main_content, true);
    } else {
      Intent histoOperationIntent = new Intent(getActivity(), HistoricActivity.class);
      histoOperationIntent.putExtra("ACCOUNT", account);
      startActivity(histoOperationIntent);
    }
  }

  @OnClick(R.id.linear_accounts_releves) public void geToReleves() {
    goRelevesAccount();
  }

  @OnClick(R.id.linear_accounts_check_bank) public void geToBankCheck() {
    goBankCheck();
  }


  @OnClick(R.id.linear_accounts_demand_check) public void geToRequestCheck() {
    goRequestCheckbook();
  }

  @OnClick(R.id.linear_accounts_mouvements) public void geToMvts() {
    goMvts();
  }

  @OnClick(R.id.linear_recharge_tel) public void geToRechargeTel() {
    goRechargerTel();
  }


  public void goRelevesAccount() {
    if (isTabletLandMode()) {
      FindStatementsFragment findStatementsFragment =
          FindStatementsFragment.newInstance(account);
      Utils.addFragment((MainActivity) getActivity(), findStatementsFragment, R.id.main_content, true);
    } else {
      Intent reclamationIntent = new Intent(getActivity(), FindStatementsActivity.class);
      reclamationIntent.putExtra("ACCOUNT", account);
      // Unlike the sibling methods, this one starts the activity from the host activity rather
      // than from the fragment.
      getActivity().startActivity(reclamationIntent);
    }
  }

  public void goBankCheck() {
    if (isTabletLandMode()) {
      OrderBankCheckFragment fragment =
          OrderBankCheckFragment.newInstance(account);
      Utils.addFragment((MainActivity) getActivity(), fragment, R.id.main_content, true);
    } else {
      Intent checkbookIntent = new Intent(getActivity(), OrderBankCheckActivity.class);
      checkbookIntent.putExtra("ACCOUNT", account);
      startActivity(checkbookIntent);
    }
  }


  public void goRequestCheckbook() {
    if (isTabletLandMode()) {
      OrderCheckbookFragment fragment =
          OrderCheckbookFragment.newInstance(account);
      Utils.addFragment((MainActivity) getActivity(), fragment, R.id.main_content, true);
    } else {
      Intent checkbookIntent = new Intent(getActivity(), OrderCheckbookActivity.class);
      checkbookIntent.putExtra("ACCOUNT", account);
      startActivity(checkbookIntent);
    }
  }

  public void goMvts() {
    if (isTabletLandMode()) {
      AccountMvtFragment fragment =
          AccountMvtFragment.newInstance(account);
      Utils.addFragment((MainActivity) getActivity(), fragment, R.id.main_content, true);
    } else {
      Intent mvtIntent = new Intent(getActivity(), AccountMvtActivity.class);
      mvtIntent.putExtra("ACCOUNT", account);
      startActivity(mvtIntent);
    }
  }

  public void goEditMvts() {
    if (isTabletLandMode()) {
      EditMvtFragment fragment =
          EditMvtFragment.newInstance(account);
      Utils.addFragment((MainActivity) getActivity(), fragment, R.id.main_content, true);
    } else {
      Intent mvtIntent = new Intent(getActivity(), EditMvtActivity.class);
      mvtIntent.putExtra("ACCOUNT", account);
      startActivity(mvtIntent);
    }
  }

  public void goUnpaid() {
    if (isTabletLandMode()) {
      // As with history, the unpaid fragment is built without the account.
      UnpaidFragment fragment =
          UnpaidFragment.newInstance();
      Utils.addFragment((MainActivity) getActivity(), fragment, R.id.main_content, true);
    } else {
      Intent unpaidIntent = new Intent(getActivity(), UnpaidActivity.class);
      unpaidIntent.putExtra("ACCOUNT", account);
      startActivity(unpaidIntent);
    }
  }

  public void goRechargerTel() {
    if (isTabletLandMode()) {
      // Tablets open the recharge form directly, while phones go through MenuRechargeActivity
      // first.
      RechargeTelFragment fragment =
              RechargeTelFragment.newInstance(account);
      Utils.addFragment((MainActivity) getActivity(), fragment, R.id.main_content, true);
    } else {
      Intent unpaidIntent = new Intent(getActivity(), MenuRechargeActivity.class);
      unpaidIntent.putExtra("ACCOUNT", account);
      startActivity(unpaidIntent);
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflates without attaching to container, since the fragment manager adds the returned view
    // itself.
    View view = inflater.inflate(R.layout.fragment_operations, container, false);

    // Binding must come before accountView.bind, because accountView is null until then.
    ButterKnife.bind(this, view);
    // getArguments() is null if the fragment was not created through newInstance, and this line
    // would then throw.
    account = getArguments().getParcelable("ACCOUNT");

    accountView.bind(account);
    return view;
  }
}
