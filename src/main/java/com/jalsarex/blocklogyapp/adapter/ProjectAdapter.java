/*
 * Lists projects with their status, date and time, and lets each row be edited or deleted.
 * bindHolder fills a row and sets edit and delete listeners that capture that row's project and
 * position. A confirmed delete posts the project id through RequestSender, takes the row out at
 * once and remembers it in deletedProject and deletedPosition. The adapter itself is the request
 * callback: onFailure puts the row back, while onSuccess only parses and prints the reply.
 */
package com.jalsarex.blocklogyapp.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.SubmitProjectActivity;
import com.jalsarex.blocklogyapp.helpers.api.RequestCallback;
import com.jalsarex.blocklogyapp.helpers.api.RequestSender;
import com.jalsarex.blocklogyapp.model.Project;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.MyViewHolder> implements RequestCallback{

    private final ArrayList<Project> projects;
    private final Context context;
    /**
     * The project whose delete was sent last and the row it held, put back if the request fails.
     */
    private Project deletedProject;
    private int deletedPosition;

    public ProjectAdapter(Context context, ArrayList<Project> projects) {
        this.projects = projects;
        this.context = context;
    }

    /**
     * Posts {"project_id": projectId}. Any exception while building or sending is caught and printed, so
     * the caller never sees a failure.
     */
    private void deleteProject(String projectId, final int position) {
        JSONObject postObject = new JSONObject();
        try {
            postObject.put("project_id", projectId );
            String post = postObject.toString();
            System.out.println("requestBody is: " + post);
            // A new RequestSender is made for each delete, with this adapter as the callback that
            // receives the reply.
            RequestSender sender = new RequestSender(context);
            // 187 identifies the delete-project request in onSuccess
            sender.sendRequest(Request.Method.POST, "https://learning-platform.example/api/v1/deleteproject", post, context, null, this, 187);


        } catch (Exception e) {
            System.out.println("error is: " + e);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    private MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rec_project, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    private void bindHolder(MyViewHolder myViewHolder, final int position) {
        final Project project = projects.get(position);
        myViewHolder.tvHeading.setText(project.getHeading());
        myViewHolder.tvDesc.setText(project.getDesc());
        myViewHolder.tvSchool.setText(project.getSchool());
        myViewHolder.tvUrl.setText(project.getStatus());
        // Only the exact status "Completed" gets the green colour. getStatus() must not be null,
        // or equals() throws. Any other takes the school line's colour again, so a recycled row
        // does not stay green.
        if (project.getStatus().equals("Completed"))
            myViewHolder.tvUrl.setTextColor(Color.parseColor("#04A41F"));
        else
            myViewHolder.tvUrl.setTextColor(myViewHolder.tvSchool.getTextColors());

        // getDateTime() must hold a space: "D T" gives the date view "D" and the time view "T".
        // With no space, index 1 throws ArrayIndexOutOfBoundsException, and any text after a
        // second space is dropped.
        myViewHolder.tvDate.setText(project.getDateTime().split(" ")[0]);
        myViewHolder.tvTime.setText(project.getDateTime().split(" ")[1]);

        // New listeners are set on every bind, so the buttons always act on the project now shown
        // in this row.
        myViewHolder.iconedit.setOnClickListener(new View.OnClickListener() { // to edit project
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubmitProjectActivity.class);
                intent.putExtra("project_id", project.getId());
                intent.putExtra("edit", "1");
                context.startActivity(intent);
            }
        });

        myViewHolder.icondelete.setOnClickListener(new View.OnClickListener() {  // to delete project
            @Override
            public void onClick(View view) {
                // Nothing is sent until the user taps yes; No only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Do You Want To Delete This Project");
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The row is removed locally right after the request is sent, without
                        // waiting for onSuccess; onFailure puts it back if the request fails.
                        deleteProject(project.getId(), position);
                        // The project and its position are saved before the removal so that
                        // onFailure can restore them. Only the last delete is kept, so a second
                        // delete replaces the first one's saved row.
                        deletedProject = project;
                        deletedPosition = position;
                        // position is the one captured at bind time. The range change below
                        // rebinds the rows after it, so their listeners capture their new, shifted
                        // positions.
                        projects.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, projects.size());
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });

    }

    @Override
    public void onSuccess(String response, int requestId) {
        // Only request 187 is handled. The reply is parsed just to print it, and a reply that is
        // not a JSON object has its stack trace printed.
        if (requestId == 187) {
            try {
                JSONObject data = new JSONObject(response);
                System.out.println("data is is is: " + data);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int requestId) {
        // The delete did not reach the server, so the project still exists: its row comes back.
        projects.add(deletedPosition, deletedProject);
        notifyItemInserted(deletedPosition);
        // The range change rebinds rows from the restored one down, so their delete listeners
        // capture the shifted positions again.
        notifyItemRangeChanged(deletedPosition, projects.size());
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    // view holders
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHeading)
        TextView tvHeading;

        @BindView(R.id.tvPay)
        TextView tvDesc;

        @BindView(R.id.tvSchool)
        TextView tvSchool;

        @BindView(R.id.tvUrl)
        TextView tvUrl;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.tvTime)
        TextView tvTime;

        @BindView(R.id.iconedit)
        Button iconedit;

        @BindView(R.id.icondelete)
        Button icondelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
