/*
 * Lets the user add a table to a casino, creating the casino first when the typed name matches
 * none stored. All casinos are loaded into an auto-complete field. Typing a name equal to a stored
 * one, ignoring case, or picking it from the drop-down sets selectedCasino and reloads that
 * casino's tables into casinoTableList. On Add, both names must be non-empty, and the new table is
 * checked against casinoTableList for a duplicate name before it is stored. The screen closes
 * after a successful insert.
 */
package com.talridex.ui;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.talridex.BaseActivity;
import com.talridex.R;
import com.talridex.database.AppDatabase;
import com.talridex.database.model.Casino;
import com.talridex.database.model.CasinoTable;
import com.talridex.helper.DateTimeUtil;

import java.util.ArrayList;

public class AddCasinoAndTableActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AddCasinoAndTableActivi";
    private AutoCompleteTextView autCasino;
    private AppCompatEditText etTableName;
    private AppCompatEditText etRemark;
    private AppCompatButton btnAdd;

    /**
     * casinoList backs the drop-down adapter, so it is cleared and refilled in place rather than
     * replaced. casinoTableList holds the tables of selectedCasino, which is null when the typed
     * name matches no stored casino.
     */
    final ArrayList<Casino> casinoList = new ArrayList<>();
    final ArrayList<CasinoTable> casinoTableList = new ArrayList<>();
    Casino selectedCasino;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_casino_and_table);
        initView();
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.add_casino_table);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        etTableName = (AppCompatEditText) findViewById(R.id.et_table_name);
        etRemark = (AppCompatEditText) findViewById(R.id.et_remark);
        btnAdd = (AppCompatButton) findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(this);

        autCasino = (AutoCompleteTextView) findViewById(R.id.aut_casino);
        setCasinoText();
        autCasino.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank text leaves the previous selection in place; isValid rejects a blank
                // casino name before it is used.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // Each non-matching casino clears the selection before the next one is tried,
                    // so after the loop selectedCasino is either the match or null. An empty
                    // casino list skips the loop and keeps the old selection.
                    for (int i = 0; i < casinoList.size(); i++) {
                        if (s.toString().trim().equalsIgnoreCase(casinoList.get(i).getCasinoName())) {
                            selectedCasino = casinoList.get(i);
                            setCasinoTableData();
                            break;
                        }
                        selectedCasino = null;
                        setCasinoTableData();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void setCasinoText() {
        casinoList.clear();
        casinoList.addAll(AppDatabase.getInstance().getCasinoDao().getAllCasino());
        ArrayAdapter<Casino> casinoAdaper = new ArrayAdapter<Casino>(this,
                android.R.layout.simple_dropdown_item_1line, casinoList);
        autCasino.setAdapter(casinoAdaper);

        autCasino.setOnItemClickListener(new AdapterView.OnItemClickListener() { /*When user click item on dropdown list*/
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the casino at the picked position straight from the adapter rather than
                // matching it by name.
                selectedCasino = (Casino) parent.getAdapter().getItem(position);
                setCasinoTableData();
            }
        });
    }

    /**
     * Clears the list first, so with no selected casino it ends empty and every table name counts
     * as new.
     */
    private void setCasinoTableData() {
        casinoTableList.clear();
        if (selectedCasino != null) {
            casinoTableList.addAll(AppDatabase.getInstance().getCasinoTableDao().getTableFromCasino(selectedCasino.getCasinoId()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                if (isValid()) {
                    insertCasinoAndTable();
                }
                break;
        }
    }

    private void insertCasinoAndTable() {
        if (selectedCasino != null) { /*Selected casino is already exits*/
            // The duplicate check compares the trimmed table name, ignoring case, only against the
            // tables loaded for the selected casino.
            boolean isTableNameAlreadyExist = false; /*check table of selected casino is already exists or not*/
            for (int i = 0; i < casinoTableList.size(); i++) {
                if (etTableName.getText().toString().trim().equalsIgnoreCase(casinoTableList.get(i).getCasinoTableName())) {
                    isTableNameAlreadyExist = true;
                    break;
                }
            }

            if (!isTableNameAlreadyExist) {
                CasinoTable casinoTable = new CasinoTable();
                casinoTable.setCasinoId(selectedCasino.getCasinoId());
                casinoTable.setCasinoTableName(etTableName.getText().toString().trim());
                casinoTable.setRemark(etRemark.getText().toString().trim());
                casinoTable.setDateTime(DateTimeUtil.getInstance().getServerDateTimeFormat(System.currentTimeMillis()));
                AppDatabase.getInstance().getCasinoTableDao().insert(casinoTable);
                finish();
            } else {
                showToast("Table is already exist in casio");
            }
        } else { /*Entered Casino is not exist in current database, so first need to insert casino and then create new table for that casino*/

            // No stored casino matched the typed name, so the casino is inserted first and its
            // returned row id links the new table.
            Casino casino = new Casino();
            casino.setCasinoName(autCasino.getText().toString().trim());
            long insertedCasinoId = AppDatabase.getInstance().getCasinoDao().insertCasino(casino);
            Log.v(TAG, "insertCasinoAndTable: " + insertedCasinoId);
            CasinoTable casinoTable = new CasinoTable();
            // The long row id is turned into an int through its text; a value beyond int range
            // would throw NumberFormatException.
            casinoTable.setCasinoId(Integer.parseInt(String.valueOf(insertedCasinoId)));
            casinoTable.setCasinoTableName(etTableName.getText().toString().trim());
            casinoTable.setRemark(etRemark.getText().toString().trim());
            casinoTable.setDateTime(DateTimeUtil.getInstance().getServerDateTimeFormat(System.currentTimeMillis()));
            AppDatabase.getInstance().getCasinoTableDao().insert(casinoTable);
            finish();
        }
    }

    /**
     * Checks the casino name, then the table name, and stops at the first blank one with its own
     * toast; the remark may be empty.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(autCasino.getText().toString().trim())) {
            Toast.makeText(this, R.string.please_enter_casino_name, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etTableName.getText().toString().trim())) {
            Toast.makeText(this, R.string.please_enter_table_name, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
