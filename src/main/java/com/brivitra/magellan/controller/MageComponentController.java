/*
 * Serves REST endpoints under /component for listing, adding, editing and deleting components, and
 * for listing components by role. Each handler copies its request object into a service command
 * with BeanUtils, delegates to MageComponentService and wraps the result with ResponseUtils. The
 * private static converters turn service DTO trees into response trees. For the paged list that
 * means components with nested interfaces and their fields, and for the role query components with
 * nested terminals. Absent child lists are replaced with empty ones.
 */
package com.brivitra.magellan.controller;

import com.brivitra.magellan.annotation.MageNoViewRange;
import com.brivitra.magellan.controller.request.MageComponentAddRequest;
import com.brivitra.magellan.controller.request.MageComponentEditRequest;
import com.brivitra.magellan.controller.request.MageComponentListRequest;
import com.brivitra.magellan.controller.response.MageComponentListResponse;
import com.brivitra.magellan.controller.response.MageComponentResponse;
import com.brivitra.magellan.controller.response.MageFieldResponse;
import com.brivitra.magellan.controller.response.MageInterfaceResponse;
import com.brivitra.magellan.controller.response.MageTerminalResponse;
import com.brivitra.magellan.service.MageComponentService;
import com.brivitra.magellan.service.command.MageComponentAddCommand;
import com.brivitra.magellan.service.command.MageComponentEditCommand;
import com.brivitra.magellan.service.command.MageComponentListCommand;
import com.brivitra.magellan.service.dto.MageComponentByRoleIdDTO;
import com.brivitra.magellan.service.dto.MageComponentDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Response;
import com.brivitra.microservice.common.ResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 功能映射接口
 */
@MageNoViewRange
@RequestMapping("/component")
@RestController
@Api(
    tags = "权限资源接口",
    value = "功能接口",
    description = "功能接口",
    consumes = "application/json",
    produces = "application/json"
)
public class MageComponentController {

    private static final Logger log = LoggerFactory.getLogger(MageComponentController.class);

    @Autowired
    private MageComponentService mageComponentService;

    @GetMapping("/list")
    @ResponseBody
    @ApiOperation("查询总功能列表及关联属性")
    public Response<PageResponse<MageComponentListResponse>> list(MageComponentListRequest mageComponentListRequest) {
        MageComponentListCommand mageComponentListCommand = new MageComponentListCommand();
        // copyProperties moves only properties whose names and types match between request and
        // command, so a field present in one class but not the other stays unset without any
        // error.
        BeanUtils.copyProperties(mageComponentListRequest, mageComponentListCommand);
        PageResponse<MageComponentDTO> componentDTOPageResponse = mageComponentService.list(mageComponentListCommand);
        return ResponseUtils.success(toComponentDTOListPageResponse(componentDTOPageResponse));
    }

    /**
     * The body passes bean validation before the service is called, and on success the response
     * carries only the success wrapper with no data.
     */
    @PostMapping("/edit")
    @ResponseBody
    @ApiOperation("修改功能")
    public Response edit(@Validated @RequestBody MageComponentEditRequest request) {
        MageComponentEditCommand mageComponentEditCommand = new MageComponentEditCommand();
        BeanUtils.copyProperties(request, mageComponentEditCommand);
        mageComponentService.edit(mageComponentEditCommand);
        return ResponseUtils.success();
    }

    /**
     * Same flow as edit: a validated body, a property copy into the add command, then an empty
     * success response, so the new component's id is not returned.
     */
    @PostMapping("/add")
    @ResponseBody
    @ApiOperation("添加功能")
    public Response add(@Validated @RequestBody MageComponentAddRequest request) {
        MageComponentAddCommand mageComponentAddCommand = new MageComponentAddCommand();
        BeanUtils.copyProperties(request, mageComponentAddCommand);
        mageComponentService.add(mageComponentAddCommand);
        return ResponseUtils.success();
    }

    /**
     * The id is taken from the path and passed straight to the service, and the success response
     * is built only if delete returns without throwing.
     */
    @PostMapping("/delete/{id}")
    @ResponseBody
    @ApiOperation("删除功能")
    public Response delete(@Validated
                         @PathVariable
                         @NotNull(message = "未传入")
                         @ApiParam(name = "id", value = "功能id", required = true) Long id) {
        mageComponentService.delete(id);
        return ResponseUtils.success();
    }

    /**
     * Converts the role-scoped component list from the service into responses, nesting each
     * component's terminals, and returns it in the service's order.
     */
    @GetMapping("/role/{roleId}")
    @ResponseBody
    @ApiOperation("根据角色id查询全部功能列表并标记出已配置的功能")
    public Response<List<MageComponentResponse>> getComponentListByRoleId(@Validated
                                                                          @PathVariable
                                                                          @NotNull(message = "未传入")
                                                                          @ApiParam(name = "roleId", value = "角色id", required = true)
                                                                              Long roleId) {
        List<MageComponentByRoleIdDTO> mageComponentByRoleIdDTOS = mageComponentService.componentByRoleIdList(roleId);
        List<MageComponentResponse> mageComponentResponses = toComponentResponse(mageComponentByRoleIdDTOS);
        return ResponseUtils.success(mageComponentResponses);
    }

    /**
     * Keeps the service's total whatever the item count, so a page of 10 items out of 37 yields
     * total 37 with 10 converted items in their original order.
     */
    private static PageResponse<MageComponentListResponse> toComponentDTOListPageResponse(PageResponse<MageComponentDTO> componentDTOPageResponse) {
        long total = componentDTOPageResponse.getTotal();
        List<MageComponentDTO> items = componentDTOPageResponse.getItems();
        // Null or empty items give an empty list rather than null, so this path returns an array
        // even when nothing matched.
        if (CollectionUtils.isEmpty(items)) {
            return new PageResponse<>(total, new ArrayList<>());
        }
        List<MageComponentListResponse> mageComponentListResponses = new ArrayList<>();
        // A null DTO in the page becomes a null entry at the same index, because the converter
        // returns null for it.
        for (MageComponentDTO item : items) {
            mageComponentListResponses.add(toComponentListResponse(item));
        }
        return new PageResponse<>(total,mageComponentListResponses);
    }

    /**
     * 把MageComponentDTO转成MageComponentListResponse
     */
    private static MageComponentListResponse toComponentListResponse(MageComponentDTO mageComponentDTO) {
        if (mageComponentDTO == null) {
            return null;
        }
        MageComponentListResponse mageComponentListResponse = new MageComponentListResponse();

        // Each interface and each of its fields is copied into a new response object, giving a
        // two-level tree that mirrors the DTO; an interface with no field list gets an empty one.
        List<MageInterfaceResponse> mageInterfaceResponses = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mageComponentDTO.getInterfaceIdList())) {
            mageComponentDTO.getInterfaceIdList().forEach(mageInterfaceInComponentDTO -> {
                MageInterfaceResponse mageInterfaceResponse = new MageInterfaceResponse();
                BeanUtils.copyProperties(mageInterfaceInComponentDTO, mageInterfaceResponse);

                List<MageFieldResponse> fieldList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(mageInterfaceInComponentDTO.getFieldList())) {
                    mageInterfaceInComponentDTO.getFieldList().forEach(mageFieldInComponentDTO -> {
                        MageFieldResponse mageFieldResponse = new MageFieldResponse();
                        BeanUtils.copyProperties(mageFieldInComponentDTO, mageFieldResponse);
                        fieldList.add(mageFieldResponse);
                    });
                }
                mageInterfaceResponse.setFieldList(fieldList);
                mageInterfaceResponses.add(mageInterfaceResponse);
            });
        }

        // The interface list is set after the top-level copy, so the response holds the converted
        // list and not whatever the copy put into the same-named property.
        BeanUtils.copyProperties(mageComponentDTO, mageComponentListResponse);
        mageComponentListResponse.setInterfaceIdList(mageInterfaceResponses);
        return mageComponentListResponse;
    }

    /**
     * 把mageComponentByRoleIdDTOS转成mageComponentResponses
     */
    private static List<MageComponentResponse> toComponentResponse(List<MageComponentByRoleIdDTO> mageComponentByRoleIdDTOS) {
        List<MageComponentResponse> mageComponentResponses = new ArrayList<>();
        // Null or empty input yields an empty list.
        if (CollectionUtils.isEmpty(mageComponentByRoleIdDTOS)) {
            return new ArrayList<>();
        }
        mageComponentByRoleIdDTOS.forEach(mageComponentByRoleIdDTO -> {
            MageComponentResponse response = new MageComponentResponse();
            BeanUtils.copyProperties(mageComponentByRoleIdDTO, response);

            // Terminals are converted one by one into new response objects, and a component with
            // no terminals gets an empty list rather than null.
            List<MageTerminalResponse> terminalList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(mageComponentByRoleIdDTO.getTerminalList())) {
                mageComponentByRoleIdDTO.getTerminalList().forEach(mageTerminalDTO -> {
                    MageTerminalResponse mageTerminalResponse = new MageTerminalResponse();
                    BeanUtils.copyProperties(mageTerminalDTO, mageTerminalResponse);
                    terminalList.add(mageTerminalResponse);
                });
            }
            // Set after the property copy on the line above, so the converted terminal list
            // replaces anything the copy assigned to the same-named property.
            response.setTerminalList(terminalList);
            mageComponentResponses.add(response);
        });
        return mageComponentResponses;
    }
}
